/*
 * Shared integer and string constants: preference and scene keys, turret states, diamond prices,
 * game states and ball color codes.
 */
package com.fenvonix.zuma.util;

/**
 * The turret states match DataUtil.getTurretState, which defaults turret 0 to 0 (selected) and
 * every other turret to 2 (diamond exchange). Ball colors run from 1 to 7, and -1 marks a ball
 * that is none of them.
 */
public class ConstantUtil {
	/** 主场景 key */
	public static final String MENUSCENE_KEY = "menu_scene";
	/** 当前关卡 key */
	public static final String LEVEL_KEY = "level";
	/** 左右宽度 按比例缩放起点 */
	public static final int DESIRED_SIZE = 640;

	/** 导师菜单state操作 **/
	// 已选择
	public static final int TURRET_STATE_HAS_SELECT = 0;
	// 钻石兑换
	public static final int TURRET_STATE_DUI_HUAN = 2;
	// 使用
	public static final int TURRET_STATE_USE = 1;

	/** 导师兑换消耗钻石 */
	public static final int TURRET_DUIHUAN_DIAMOND = 20;
	/** 道具消耗钻石价格 */
	public static final int PROP_XIAOHAO_DIAMOND = 10;
	
	
	/** 游戏状态：播放状态 */
	public static final int GAME_STATUS_PLAY = 0;
	/** 游戏状态：暂停 */
	public static final int GAME_STATUS_PAUSE = 1;
	/** 游戏状态：游戏结束 */
	public static final int GAME_STATUS_OVER = 2;
	
	
	/** 球的颜色：紫颜色*/
	public static final int BALL_COLOR_PURPLE = 1;
	/** 球的颜色：红颜色*/
	public static final int BALL_COLOR_RED = 2;
	/** 球的颜色：黄颜色*/
	public static final int BALL_COLOR_YELLOW = 3;
	/** 球的颜色：绿颜色*/
	public static final int BALL_COLOR_GREEN = 4;
	/** 球的颜色：蓝颜色*/
	public static final int BALL_COLOR_BLUE = 5;
	/** 球的颜色：彩虹颜色*/
	public static final int BALL_COLOR_RAINBOW = 6;
	/** 球的颜色：炸弹颜色*/
	public static final int BALL_COLOR_BOMB = 7;
	
	/** 球的颜色：不规则的颜色*/
	public static final int BUG_COLOR = -1;
}
