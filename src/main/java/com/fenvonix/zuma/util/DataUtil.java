package com.fenvonix.zuma.util;

import android.content.Context;

import com.kk.util.SharedPreferencesUtils;

/**
 * Everything is kept in the "zuma" store except star counts, which use a separate "zuma_star"
 * store.
 */
public class DataUtil {
	/** 存储名称 */
	private static final String SHARED_NAME = "zuma";
	
	/** 钻石数*/
	private static String DIAMOND_NUM = "diamond_num";
	
	/** 星星数*/
	private static String PASS_STAR = "star";
	
	/** 关卡状态*/
	private static String LEVEL_OPEN = "level_open";
	/**
	 * The turret index is appended with no separator, so index 3 gives the key "turret_state3".
	 */
	private static String TURRET_SELECT = "turret";
	private static String TURRET_STATE = "turret_state";
	private static String HAS_PAY_XIANSHI_GIFT = "has_pay_gift";
	
	/**
	 * 设置关卡星星数
	 * @param pContext
	 * @param pLevelIndex 关卡下标
	 * @param pStarNum 星星数
	 */
	public static void setPassStar(Context pContext, int pLevelIndex, int pStarNum){
		// The key is "star_" plus the index, so level 5 gives "star_5" in the "zuma_star" store.
		SharedPreferencesUtils.editInt(pContext, "zuma_star", PASS_STAR + "_" + pLevelIndex, pStarNum);
	}
	
	/**
	 * 获取关卡的星星数
	 * @param pContext
	 * @param pLevelIndex
	 * @return
	 */
	public static int getPassStar(Context pContext, int pLevelIndex){
		// A level with nothing saved reads as 1 star.
		return SharedPreferencesUtils.getInt(pContext, "zuma_star", PASS_STAR + "_" + pLevelIndex, 1);
	}
	
	/**
	 * 设置钻石数
	 * @param pContext
	 * @param pDiamondNum
	 */
	public static void setDiamondNum(Context pContext, int pDiamondNum){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, DIAMOND_NUM, pDiamondNum);
	}
	/**
	 * 获取钻石数
	 * @param pContext
	 * @return
	 */
	public static int getDiamondNum(Context pContext){
		// On first run, with nothing saved, the player has 60 diamonds.
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, DIAMOND_NUM, 60);
	}
	
	/**
	 * 设置是否支付限时礼包
	 * @param pContext
	 * @param pIsPay
	 */
	public static void setPayXianshiGift(Context pContext, boolean pIsPay){
		SharedPreferencesUtils.editBoolean(pContext, SHARED_NAME, HAS_PAY_XIANSHI_GIFT, pIsPay);
	}
	/**
	 * 获取是否支付限时礼包
	 * @param pContext
	 * @return
	 */
	public static boolean isPayXianshiGift(Context pContext){
		return SharedPreferencesUtils.getBoolean(pContext, SHARED_NAME, HAS_PAY_XIANSHI_GIFT, false);
	}
	
	/**
	 * 设置开放到哪一关
	 * @param pContext
	 * @param pLevelIndex
	 */
	public static void setLevelOpen(Context pContext, int pLevelIndex){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, LEVEL_OPEN, pLevelIndex);
	}
	/**
	 * 获取开放到哪一关
	 * @param pContext
	 * @return
	 */
	public static int getLevelOpen(Context pContext){
		// The default 1 means the first level is open before anything is saved.
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, LEVEL_OPEN, 1);
	}
	/**
	 * 设置选择导师的索引
	 * @param pContext
	 * @param pIndex
	 */
	public static void setTurret(Context pContext, int pIndex){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, TURRET_SELECT, pIndex);
	}
	/**
	 * 获取选择导师的索引
	 * @param pContext
	 * @return
	 */
	public static int getTurret(Context pContext){
		// With no saved choice, turret 0 is selected.
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, TURRET_SELECT, 0);
	}
	
	/**
	 * 设置导师状态
	 * @param pContext
	 * @param pTurretIndex 导师索引
	 * @param pState 0:已选择;1:使用;2:钻石兑换
	 */
	public static void setTurretState(Context pContext, int pTurretIndex, int pState){
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, TURRET_STATE + pTurretIndex, pState);
	}
	/**
	 * 获取导师状态
	 * @param pContext
	 * @param pTurretIndex
	 * @return
	 */
	public static int getTurretState(Context pContext, int pTurretIndex){
		// With nothing saved, turret 0 starts as state 0 (selected) and every other turret as
		// state 2 (needs a diamond exchange).
		int defaultState = pTurretIndex == 0 ? 0 : 2;
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, TURRET_STATE + pTurretIndex, defaultState);
	}
	
}
