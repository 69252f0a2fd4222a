/*
 * Holds string constants that name graphics resources: relative paths to XML files under gfx/, one
 * array that collects those paths, and many short resource names. Every member is public static
 * final, so the class keeps no state, needs no instance and has no call order. Each String member
 * is set from a literal, which makes it a compile-time constant that Java copies into every class
 * reading it. A changed value therefore reaches a caller only after that caller is recompiled.
 * Values are compared as exact, case-sensitive strings, so each must match its target character
 * for character.
 */
package com.fenvonix.zuma.res;

// 所有资源的定义
public class Res {
	/**
	 * Every XML path is relative, with no leading slash, and sits directly under gfx/. The root it
	 * is resolved against is not part of the value.
	 */
	public static final String XML_GFX_BALL = "gfx/ball.xml";
	/**
	 * Numbered files use two digits with a leading zero, dialog_01 to dialog_06, so they also sort
	 * in numeric order when compared as plain strings.
	 */
	public static final String XML_GFX_DIALOG_01 = "gfx/dialog_01.xml";
	public static final String XML_GFX_DIALOG_02 = "gfx/dialog_02.xml";
	public static final String XML_GFX_DIALOG_03 = "gfx/dialog_03.xml";
	public static final String XML_GFX_DIALOG_04 = "gfx/dialog_04.xml";
	public static final String XML_GFX_DIALOG_05 = "gfx/dialog_05.xml";
	public static final String XML_GFX_DIALOG_06 = "gfx/dialog_06.xml";
	public static final String XML_GFX_LOADING = "gfx/loading.xml";
	/**
	 * These file names are zero-padded with an underscore before the digits (map_bg_01). The names
	 * MAP_BG1 to MAP_BG6 further down are map_bg1 style, with no underscore and no padding. One
	 * set can't be made from the other by swapping the digits alone.
	 */
	public static final String XML_GFX_MAP_BG_01 = "gfx/map_bg_01.xml";
	public static final String XML_GFX_MAP_BG_02 = "gfx/map_bg_02.xml";
	public static final String XML_GFX_MAP_BG_03 = "gfx/map_bg_03.xml";
	public static final String XML_GFX_MAP_BG_04 = "gfx/map_bg_04.xml";
	public static final String XML_GFX_MAP_BG_05 = "gfx/map_bg_05.xml";
	public static final String XML_GFX_MAP_BG_06 = "gfx/map_bg_06.xml";
	public static final String XML_GFX_MAP_UI = "gfx/map_ui.xml";
	/**
	 * Thirty-eight numbered files, r_01 through r_38. To build one from an index n in 1..38, pad n
	 * to two digits: 7 gives gfx/r_07.xml and 10 gives gfx/r_10.xml.
	 */
	public static final String XML_GFX_R_01 = "gfx/r_01.xml";
	public static final String XML_GFX_R_02 = "gfx/r_02.xml";
	public static final String XML_GFX_R_03 = "gfx/r_03.xml";
	public static final String XML_GFX_R_04 = "gfx/r_04.xml";
	public static final String XML_GFX_R_05 = "gfx/r_05.xml";
	public static final String XML_GFX_R_06 = "gfx/r_06.xml";
	public static final String XML_GFX_R_07 = "gfx/r_07.xml";
	public static final String XML_GFX_R_08 = "gfx/r_08.xml";
	public static final String XML_GFX_R_09 = "gfx/r_09.xml";
	public static final String XML_GFX_R_10 = "gfx/r_10.xml";
	public static final String XML_GFX_R_11 = "gfx/r_11.xml";
	public static final String XML_GFX_R_12 = "gfx/r_12.xml";
	public static final String XML_GFX_R_13 = "gfx/r_13.xml";
	public static final String XML_GFX_R_14 = "gfx/r_14.xml";
	public static final String XML_GFX_R_15 = "gfx/r_15.xml";
	public static final String XML_GFX_R_16 = "gfx/r_16.xml";
	public static final String XML_GFX_R_17 = "gfx/r_17.xml";
	public static final String XML_GFX_R_18 = "gfx/r_18.xml";
	public static final String XML_GFX_R_19 = "gfx/r_19.xml";
	public static final String XML_GFX_R_20 = "gfx/r_20.xml";
	public static final String XML_GFX_R_21 = "gfx/r_21.xml";
	public static final String XML_GFX_R_22 = "gfx/r_22.xml";
	public static final String XML_GFX_R_23 = "gfx/r_23.xml";
	public static final String XML_GFX_R_24 = "gfx/r_24.xml";
	public static final String XML_GFX_R_25 = "gfx/r_25.xml";
	public static final String XML_GFX_R_26 = "gfx/r_26.xml";
	public static final String XML_GFX_R_27 = "gfx/r_27.xml";
	public static final String XML_GFX_R_28 = "gfx/r_28.xml";
	public static final String XML_GFX_R_29 = "gfx/r_29.xml";
	public static final String XML_GFX_R_30 = "gfx/r_30.xml";
	public static final String XML_GFX_R_31 = "gfx/r_31.xml";
	public static final String XML_GFX_R_32 = "gfx/r_32.xml";
	public static final String XML_GFX_R_33 = "gfx/r_33.xml";
	public static final String XML_GFX_R_34 = "gfx/r_34.xml";
	public static final String XML_GFX_R_35 = "gfx/r_35.xml";
	public static final String XML_GFX_R_36 = "gfx/r_36.xml";
	public static final String XML_GFX_R_37 = "gfx/r_37.xml";
	public static final String XML_GFX_R_38 = "gfx/r_38.xml";
	/**
	 * The seven-day file stands alone, with no number, unlike the dialog, map and r groups around
	 * it.
	 */
	public static final String XML_GFX_SEVENDAY = "gfx/sevenday.xml";
	/**
	 * The UI files run from ui_01 to ui_03, with the same two-digit padding as the other numbered
	 * groups.
	 */
	public static final String XML_GFX_UI_01 = "gfx/ui_01.xml";
	public static final String XML_GFX_UI_02 = "gfx/ui_02.xml";
	public static final String XML_GFX_UI_03 = "gfx/ui_03.xml";

	/**
	 * Gathers all 57 XML constants above in declaration order: one ball, six dialog, one loading,
	 * six map background, one map UI, thirty-eight r, one seven-day and three UI paths. A new XML
	 * constant stays out of this array until it is added here by hand. Only the reference is
	 * final. The array is built when the class initialises, is not copied into callers, and its
	 * elements can still be reassigned at runtime.
	 */
	public static final String[] ALL_XML = { XML_GFX_BALL, XML_GFX_DIALOG_01,
			XML_GFX_DIALOG_02, XML_GFX_DIALOG_03, XML_GFX_DIALOG_04,
			XML_GFX_DIALOG_05, XML_GFX_DIALOG_06, XML_GFX_LOADING,
			XML_GFX_MAP_BG_01, XML_GFX_MAP_BG_02, XML_GFX_MAP_BG_03,
			XML_GFX_MAP_BG_04, XML_GFX_MAP_BG_05, XML_GFX_MAP_BG_06,
			XML_GFX_MAP_UI, XML_GFX_R_01, XML_GFX_R_02, XML_GFX_R_03,
			XML_GFX_R_04, XML_GFX_R_05, XML_GFX_R_06, XML_GFX_R_07,
			XML_GFX_R_08, XML_GFX_R_09, XML_GFX_R_10, XML_GFX_R_11,
			XML_GFX_R_12, XML_GFX_R_13, XML_GFX_R_14, XML_GFX_R_15,
			XML_GFX_R_16, XML_GFX_R_17, XML_GFX_R_18, XML_GFX_R_19,
			XML_GFX_R_20, XML_GFX_R_21, XML_GFX_R_22, XML_GFX_R_23,
			XML_GFX_R_24, XML_GFX_R_25, XML_GFX_R_26, XML_GFX_R_27,
			XML_GFX_R_28, XML_GFX_R_29, XML_GFX_R_30, XML_GFX_R_31,
			XML_GFX_R_32, XML_GFX_R_33, XML_GFX_R_34, XML_GFX_R_35,
			XML_GFX_R_36, XML_GFX_R_37, XML_GFX_R_38, XML_GFX_SEVENDAY,
			XML_GFX_UI_01, XML_GFX_UI_02, XML_GFX_UI_03 };

	// SKULL
	public static final String SKULL = "skull";
	/**
	 * The menu button names share the menu_btn_ prefix. Each constant name is its value in upper
	 * case, so a value can be read straight off the name.
	 */
	public static final String MENU_BTN_HELP = "menu_btn_help";
	public static final String MENU_BTN_SOUND = "menu_btn_sound";
	public static final String MENU_BTN_TURRET = "menu_btn_turret";
	public static final String MENU_BTN_GIFT = "menu_btn_gift";
	public static final String MENU_BTN_MUSIC = "menu_btn_music";
	// menu
	public static final String HOME_BG01 = "home_bg01";
	public static final String HOME_BG02 = "home_bg02";

	// GAME_UI
	public static final String GAME_BG01 = "game_bg01";
	public static final String GAME_BG02 = "game_bg02";
	public static final String GAME_ZM_FANKUI = "game_zm_fankui";
	/**
	 * These values keep mixed case (turretBg, turret1Bg), unlike the lower-case names elsewhere.
	 * Because matching is exact, turretbg would be a different key.
	 */
	public static final String TURRETBG = "turretBg";
	/**
	 * Turrets 1 to 3 each have a plain name and a Bg name, but only turret 1 has an _ef name here.
	 */
	public static final String TURRET1 = "turret1";
	public static final String TURRET2 = "turret2";
	public static final String TURRET3 = "turret3";
	public static final String TURRET1BG = "turret1Bg";
	public static final String TURRET2BG = "turret2Bg";
	public static final String TURRET3BG = "turret3Bg";
	public static final String TURRET1_EF = "turret1_ef";
	/**
	 * Another mixed-case value, turretCDBarPoint, so it must be written with the same capitals
	 * wherever it is looked up.
	 */
	public static final String TURRETCDBARPOINT = "turretCDBarPoint";
	public static final String REDFRAME = "redFrame";
	public static final String SCOREBAR = "scoreBar";
	public static final String SCOREBARBG = "scoreBarBG";
	public static final String SCOREBARSTAR = "scoreBarStar";
	public static final String PAUSEBTN = "pausebtn";
	public static final String XIAOXX = "xiaoxx";
	public static final String TIMESTOP = "timeStop";

	/**
	 * This value starts with a capital A, Aurora_img, and must be matched that way.
	 */
	public static final String AURORA_IMG = "Aurora_img";
	public static final String COMMON_TILI_S = "common_tili_s";// 体力背景
	public static final String COMMON_ZUANSHI_S = "common_zuanshi_s";// 钻石背景
	public static final String NUM_PAY1 = "num_pay1";// 界面数字字符
	public static final String NUM_PAY2 = "num_pay2";// 界面左边数字字符
	public static final String FRUITLIGHT = "fruitLight";
	public static final String CLOES_BTN = "cloes_btn";
	public static final String LANQIU = "lanqiu";
	/**
	 * PAOTAI1 to PAOTAI3 are unpadded single digits, paotai1 to paotai3, unlike the zero-padded
	 * XML file numbers.
	 */
	public static final String PAOTAI1 = "paotai1";
	public static final String PAOTAI2 = "paotai2";
	public static final String PAOTAI3 = "paotai3";
	public static final String COMMON_PAOTAI_NAME = "common_paotai_name";
	public static final String BIANSEQIU = "bianseqiu";

	public static final String BLACKHOLEIMG = "blackHoleImg";
	public static final String SPR_HOLE = "spr_hole";
	public static final String WAVE = "wave";
	public static final String LIGHTING = "lighting";

	// TITLE
	public static final String BG_TITLE1 = "BG_title1";
	/**
	 * The value is BG_TITLE1's value plus _txt, so "BG_title1" + "_txt" gives exactly this string.
	 * Both keep the upper-case BG.
	 */
	public static final String BG_TITLE1_TXT = "BG_title1_txt";

	public static final String ITEMCELLBIG = "itemCellbig";

	// 地图
	public static final String MAP_BG1 = "map_bg1";
	public static final String MAP_BG2 = "map_bg2";
	public static final String MAP_BG3 = "map_bg3";
	public static final String MAP_BG4 = "map_bg4";
	public static final String MAP_BG5 = "map_bg5";
	public static final String MAP_BG6 = "map_bg6";
	public static final String COMMON_PAOTAI = "common_paotai";
	public static final String LEFT_BTN = "left_btn"; // 向左按钮
	// 地图遮罩层
	public static final String MAP_AN = "map_an";
	/**
	 * The three effect names share the _ef_ middle part and differ in their first and last words.
	 */
	public static final String COBOM_EF_NUM = "cobom_ef_num";
	public static final String SCORE_EF_NUM = "score_ef_num";
	public static final String SCORE_EF_ADD = "score_ef_add";
	// BOSSUI
	public static final String GAME_ICON = "game_icon";
	/**
	 * The timer and target names are GAME_ICON's value plus a suffix, so "game_icon" + "_timer"
	 * equals GAME_ICON_TIMER.
	 */
	public static final String GAME_ICON_BG = "game_icon_bg";
	public static final String GAME_ICON_TIMER = "game_icon_timer";
	public static final String GAME_ICON_TARGET = "game_icon_target";

	// countdown
	public static final String GAME_PASSTARGET_ = "game_passTarget_";
	/**
	 * The value of GAME_PASSTARGET_ ends in an underscore. Appending txt1 or txt2 gives exactly
	 * these two values: "game_passTarget_" + "txt1" equals GAME_PASSTARGET_TXT1.
	 */
	public static final String GAME_PASSTARGET_TXT1 = "game_passTarget_txt1";
	public static final String GAME_PASSTARGET_TXT2 = "game_passTarget_txt2";
	/**
	 * The suffixes are 201, 203, 204 and 205. Code that steps through a contiguous range from 201
	 * would reach 202, which has no constant in this class.
	 */
	public static final String GAME_DJ201 = "game_dj201";
	public static final String GAME_DJ203 = "game_dj203";
	public static final String GAME_DJ204 = "game_dj204";
	public static final String GAME_DJ205 = "game_dj205";
	public static final String GAME_DJ_BG = "game_dj_bg";

	// gameover
	public static final String FAILED_BG = "failed_bg";
	/**
	 * The hole names win_hole and sum_hole share the _hole ending with FALL_HOLE further down.
	 */
	public static final String WIN_HOLE = "win_hole";
	public static final String SUM_HOLE = "sum_hole";
	public static final String PASS = "pass";
	public static final String PASS_R = "pass_r";
	// ITEM
	public static final String ITEM_ICON = "item_Icon";
	public static final String ITEM_TIP = "item_tip";
	public static final String BOOM = "boom";

	// 数字
	public static final String NUM_DIXG = "num_dixg";
	/**
	 * The num_ prefix here is shared with NUM_PAY1, NUM_PAY2 and the NUM_ names that follow.
	 */
	public static final String NUM_WHITE = "num_white";
	// loading
	public static final String LOADING_LOGO = "loading_logo";
	public static final String LOADING_LOGO_SHADOW = "loading_logo_shadow";
	public static final String LOADING_LOGO_B = "loading_logo_b";

	// POINT
	public static final String POINT_IN = "point_in";
	public static final String POINT_BG = "point_bg";

	public static final String NUM_DJ_01 = "num_dj_01";

	/**
	 * NUM_FS_01 and NUM_FS_02 are padded to two digits, while NUM_BT and NUM_DJ_ADD carry no
	 * number at all.
	 */
	public static final String NUM_FS_01 = "num_fs_01";
	public static final String NUM_FS_02 = "num_fs_02";
	public static final String NUM_LB_02 = "num_lb_02";
	public static final String NUM_BT = "num_bt";
	public static final String NUM_DJ_ADD = "num_dj_add";
	public static final String COMMON_ZANTING = "common_zanting";
	public static final String COMMON_X = "common_x";
	public static final String COMMON_XZ = "common_xz";
	public static final String COMMON_XXX = "common_xxx";
	public static final String CAIHONGQIU = "caihongqiu";
	public static final String COMMON_SY = "common_sy";
	public static final String COMMON_ZY = "common_zy";
	public static final String MUSHROOM = "mushroom";
	/**
	 * Both shadow names extend MUSHROOM's value: "mushroom" + "_shadow" and "mushroom" +
	 * "_shadow_big".
	 */
	public static final String MUSHROOM_SHADOW_BIG = "mushroom_shadow_big";
	public static final String MUSHROOM_SHADOW = "mushroom_shadow";
	public static final String COMMON_XYG = "common_xyg";
	public static final String COMMON_TS_QIUQIU = "common_ts_qiuqiu";
	public static final String BUSH04 = "bush04";
	public static final String BUSH05 = "bush05";
	public static final String TREE01 = "tree01";
	public static final String PINE04 = "pine04";
	public static final String SPR_SAKURA03 = "spr_sakura03";

	// 虫子
	public static final String BUGBACK = "bugback";
	public static final String BUGHEAD = "bughead";
	/**
	 * The two wing names differ only in their final _l or _r.
	 */
	public static final String BUGWING_L = "bugwing_l";
	public static final String BUGWING_R = "bugwing_r";

	// 关卡素材
	public static final String R01 = "r01";
	/**
	 * Thirty-eight names of the form r plus two digits, drawn from 01 to 74 with gaps (04 is
	 * followed by 06). They don't pair with the r_01 to r_38 XML files by number. Note that r01
	 * has no underscore, while the file name r_01 has one.
	 */
	public static final String R02 = "r02";
	public static final String R03 = "r03";
	public static final String R04 = "r04";
	public static final String R06 = "r06";
	public static final String R08 = "r08";
	public static final String R09 = "r09";
	public static final String R10 = "r10";
	public static final String R16 = "r16";
	public static final String R17 = "r17";
	public static final String R20 = "r20";
	public static final String R21 = "r21";
	public static final String R22 = "r22";
	public static final String R27 = "r27";
	public static final String R31 = "r31";
	public static final String R32 = "r32";
	public static final String R37 = "r37";
	public static final String R38 = "r38";
	public static final String R39 = "r39";
	public static final String R40 = "r40";
	public static final String R41 = "r41";
	public static final String R42 = "r42";
	public static final String R43 = "r43";
	public static final String R46 = "r46";
	public static final String R49 = "r49";
	public static final String R50 = "r50";
	public static final String R53 = "r53";
	public static final String R56 = "r56";
	public static final String R57 = "r57";
	public static final String R61 = "r61";
	public static final String R62 = "r62";
	public static final String R63 = "r63";
	public static final String R64 = "r64";
	public static final String R65 = "r65";
	public static final String R67 = "r67";
	public static final String R72 = "r72";
	public static final String R73 = "r73";
	public static final String R74 = "r74";

	// 洞
	public static final String FALL_HOLE = "fall_hole";
	// 关卡资源名字
	public static final String HONGQIU = "hongqiu";// 红
	/**
	 * Four names in this group, each ending in qiu. Only hongqiu carries its own note.
	 */
	public static final String HUANGQIU = "huangqiu";
	public static final String LVQIU = "lvqiu";
	public static final String ZIQIU = "ziqiu";
	// common
	public static final String COMMON_WIN = "common_win";
	public static final String COMMON_FUHUO = "common_fuhuo";
	public static final String COMMON_SHENGLI_DB = "common_shengli_db";
	public static final String COMMON_SHENGLI_XXDB = "common_shengli_xxdb";

	public static final String COMMON_BG = "common_bg";
	/**
	 * The three star names run common_star1 to common_star3 without padding. They are split by a
	 * blank line but form one series.
	 */
	public static final String COMMON_STAR1 = "common_star1";
	public static final String COMMON_STAR2 = "common_star2";

	public static final String COMMON_STAR3 = "common_star3";
	public static final String COMMON_BTLIBAO = "common_btlibao";
	public static final String COMMON_XSLIBAO = "common_xslibao";
	public static final String COMMON_CL = "common_cl";

	public static final String COMMON_TS_FENO = "common_ts_feno";
	public static final String COMMON_QD = "common_qd";
	public static final String COMMON_LIJIFUH = "common_lijifuh";
	public static final String COMMON_FENSHU = "common_fenshu";

	public static final String COMMON_GM = "common_gm";
	public static final String COMMON_DIKUANG_B = "common_dikuang_b";
	public static final String COMMON_DIKUANG_TB = "common_dikuang_tb";
	public static final String COMMON_BIAOTI = "common_biaoti";
	public static final String COMMON_TS_HAICHA = "common_ts_haicha";
	public static final String COMMON_GUANQIA = "common_guanqia";
	public static final String COMMON_SHANGUANG_A = "common_shanguang_a";
	/**
	 * The value common_00 is a name ending in the two characters 00, not a number.
	 */
	public static final String COMMON_00 = "common_00";
	public static final String COMMON_DAOJUTISHI_TXT = "common_daojutishi_txt";
	/**
	 * COMMON_TISHI_A and COMMON_TISHI_Z, below, differ only in their last letter.
	 */
	public static final String COMMON_TISHI_A = "common_tishi_a";

	public static final String COMMON_TISHI_Z = "common_tishi_z";

	public static final String PAOTAIKUANGGAI = "paotaikuanggai";

	public static final String COMMON_ZTLIBAO = "common_ztlibao";

	/**
	 * The gift names (btlibao, xslibao, ztlibao, hhlibao, contentlibao, xianshilibao) all end in
	 * libao but are scattered through the class, not kept in one block.
	 */
	public static final String COMMON_BT_TZSB = "common_bt_tzsb";
	public static final String COMMON_CONTENTLIBAO = "common_contentlibao";
	public static final String COMMON_XIANSHILIBAO = "common_xianshilibao";
	/**
	 * Unlike the other common_ values, this one begins in upper case: COMMON_DIKUANG_s. Compared
	 * exactly, it does not match common_dikuang_s, and it differs in case from COMMON_DIKUANG_B
	 * and COMMON_DIKUANG_TB.
	 */
	public static final String COMMON_DIKUANG_S = "COMMON_DIKUANG_s";
	public static final String COMMON_JIAN10ZS = "common_jian10zs";
	public static final String COMMON_HHLIBAO = "common_hhlibao";
	// 补给
	public static final String PAY_TIP_FUHUO1 = "pay_tip_fuhuo1";
	/**
	 * The three revive tip names are numbered 1 to 3 with no padding, following PAY_TIP_FUHUO1.
	 */
	public static final String PAY_TIP_FUHUO2 = "pay_tip_fuhuo2";
	public static final String PAY_TIP_FUHUO3 = "pay_tip_fuhuo3";
	// 其他
	public static final String COMMON_ZTLIBAO_TXT = "common_ztlibao_txt";
	// 炮弹冷却条边框
	public static final String PAOTAIKUANG = "paotaikuang";
	/**
	 * The price tips run from 1 to 4, so there is one more than the revive tips above.
	 */
	public static final String PAY_PRICE_TIP1 = "pay_price_tip1";
	public static final String PAY_PRICE_TIP2 = "pay_price_tip2";
	public static final String PAY_PRICE_TIP3 = "pay_price_tip3";
	public static final String PAY_PRICE_TIP4 = "pay_price_tip4";

	// 文字按钮
	public static final String WEN_BTN = "wen_btn";

	public static final String LIANJI = "lianji";

	public static final String BALL_BLUE_EF = "ball_blue_ef";
	/**
	 * The two effect names differ only in the colour word. The spelling yello is part of the value
	 * and must be kept to match.
	 */
	public static final String BALL_YELLO_EF = "ball_yello_ef";

	// 对话框 炮弹
	public static final String PAOTAI_NAME = "paotai_name";
	/**
	 * Both icon names end in _icon_img, and DM_NUM_BG shares its dm_ prefix with DM_ICON_IMG.
	 */
	public static final String DM_ICON_IMG = "dm_icon_img";
	public static final String LOVE_ICON_IMG = "love_icon_img";
	public static final String BALL_BOMB = "ball_bomb";
	public static final String DM_NUM_BG = "dm_num_bg";
	// 七日活动
	public static final String SEVENDAY_SELECT = "sevenday_select";
	/**
	 * The seven-day names share the sevenday_ prefix. They are short names, separate from the
	 * XML_GFX_SEVENDAY file path near the top.
	 */
	public static final String SEVENDAY_TXT = "sevenday_txt";
	public static final String SEVENDAY_CONTENT = "sevenday_content";
	public static final String SEVENDAY_CURRENT = "sevenday_current";
}
