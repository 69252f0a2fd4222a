/*
 * Holds per-level lookup tables: which image region a level uses for its entry decoration,
 * background, hole, hole effect and skull, plus its rollIn count. Each lookup is a static method
 * keyed by level number. A level outside a method's listed cases gets that method's default. The
 * class also defines shared data keys, the two game-mode numbers and a display duration.
 */
package com.fenvonix.zuma.game;

public class LevelConstant {

    public static final String DATA_BALL_KEY = "ball";
    public static final String DATA_TURRET_KEY = "turret";
    public static final String DATA_ENTRYITEM_KEY = "entry";
    public static final String DATA_HOLE_KEY = "hole";
    public static final String DATA_SKULL_KEY = "skull";

    /**
     * GameScene.nextGame uses this as the last playable level.
     */
    public static final int LEVEL_COUNT = 37;
    public static final int GAME_MODE_PASS_SCORE = 0;
    public static final int GAME_MODE_TIME_SCORE = 1;
    public static final float SHOW_TOP_BOTTOM_DURATION = 0.6f;

    public static String getEntryItemRegion(int level) {
        // Levels not listed below, such as 1 and 3, get an empty string.
        String entryRegion = "";
        // Groups of levels share one decoration; for example, levels 16, 19, 20 and 21 all use
        // tree01.
        switch (level) {
            case 2:
            case 4:
            case 5:
                entryRegion = "spr_sakura03";
                break;
            case 9:
            case 14:
                entryRegion = "bush05";
                break;
            case 11:
            case 12:
            case 30:
                entryRegion = "bush04";
                break;
            case 16:
            case 19:
            case 20:
            case 21:
                entryRegion = "tree01";
                break;
            case 26:
            case 28:
            case 29:
            case 32:
            case 33:
            case 35:
                entryRegion = "pine04";
                break;
        }

        return entryRegion;
    }

    /**
     * 获取每一关卡的rollIn值
     */
    public static int getRollInNum(int level) {

        int rollInNum = 0;
        // Works in bands: levels 1 to 4 give 20, 5 to 9 give 25, 10 to 14 give 30, 15 to 24 give
        // 35, and 25 and up give 40. A level of 0 or below also gives 20.
        if (level < 5) {
            rollInNum = 20;
        } else if (level < 10) {
            rollInNum = 25;
        } else if (level < 15) {
            rollInNum = 30;
        } else if (level < 25) {
            rollInNum = 35;
        } else {
            rollInNum = 40;
        }

        return rollInNum;
    }

    public static String getBgRegion(int level) {
        // Levels outside 1 to 38 keep r01. The region number is not the level number; for example,
        // level 5 maps to r06 and level 37 to r73.
        String bgRegion = "r01";
        switch (level) {
            case 1:
                bgRegion = "r01";
                break;
            case 2:
                bgRegion = "r02";
                break;
            case 3:
                bgRegion = "r03";
                break;
            case 4:
                bgRegion = "r04";
                break;
            case 5:
                bgRegion = "r06";
                break;
            case 6:
                bgRegion = "r08";
                break;
            case 7:
                bgRegion = "r09";
                break;
            case 8:
                bgRegion = "r10";
                break;
            case 9:
                bgRegion = "r16";
                break;
            case 10:
                bgRegion = "r17";
                break;
            case 11:
                bgRegion = "r20";
                break;
            case 12:
                bgRegion = "r21";
                break;
            case 13:
                bgRegion = "r22";
                break;
            case 14:
                bgRegion = "r27";
                break;
            case 15:
                bgRegion = "r31";
                break;
            case 16:
                bgRegion = "r32";
                break;
            case 17:
                bgRegion = "r37";
                break;
            case 18:
                bgRegion = "r38";
                break;
            case 19:
                bgRegion = "r39";
                break;
            case 20:
                bgRegion = "r40";
                break;
            case 21:
                bgRegion = "r41";
                break;
            case 22:
                bgRegion = "r42";
                break;
            case 23:
                bgRegion = "r43";
                break;
            case 24:
                bgRegion = "r46";
                break;
            case 25:
                bgRegion = "r49";
                break;
            case 26:
                bgRegion = "r50";
                break;
            case 27:
                bgRegion = "r53";
                break;
            case 28:
                bgRegion = "r56";
                break;
            case 29:
                bgRegion = "r57";
                break;
            case 30:
                bgRegion = "r61";
                break;
            case 31:
                bgRegion = "r62";
                break;
            case 32:
                bgRegion = "r63";
                break;
            case 33:
                bgRegion = "r64";
                break;
            case 34:
                bgRegion = "r65";
                break;
            case 35:
                bgRegion = "r67";
                break;
            case 36:
                bgRegion = "r72";
                break;
            case 37:
                bgRegion = "r73";
                break;
            case 38:
                bgRegion = "r74";
                break;
        }

        return bgRegion;
    }

    public static String getHoleRegion(int level) {
        String holeRegion = "spr_hole";
        // Only this first check has a lower bound. Levels 1 to 8 give spr_hole, 9 to 14 sum_hole,
        // 15 to 23 fall_hole, 24 to 29 win_hole and 30 to 37 sum_hole. A level below 1 reaches the
        // second check and gets sum_hole, while a level above 37 keeps spr_hole.
        if (level >= 1 && level <= 8) {
            holeRegion = "spr_hole";
        } else if (level <= 14) {
            holeRegion = "sum_hole";
        } else if (level <= 23) {
            holeRegion = "fall_hole";
        } else if (level <= 29) {
            holeRegion = "win_hole";
        } else if (level <= 37) {
            holeRegion = "sum_hole";
        }

        return holeRegion;
    }

    public static String getHoleEfRegion(int level) {
        // Returns blackHoleImg for every level.
        String holeRegion = "blackHoleImg";
        if (level >= 1 && level <= 40) {
            holeRegion = "blackHoleImg";
        }

        return holeRegion;
    }

    public static String getSkullRegion(int level) {
        // Returns skull for every level.
        String skullRegion = "skull";
        if (level >= 1) {
            skullRegion = "skull";
        }
        return skullRegion;
    }
}
