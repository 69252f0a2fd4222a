package com.fenvonix.zuma.sevenday;

import android.app.Activity;
import android.content.Context;

import com.kk.util.SharedPreferencesUtils;

/**
 * 七天数据(七天启动保存信息<br>
 * 主要记录当前日天数和最后的日期)<br>
 */
public class SevenDaysData {
	/** 七天启动保存的名字 */
	public static final String SEVEN_DAYS_SAVE_NAME = "zuma_SevenDays";
	public static final String SEVEN_DAYS_KEY_DAY_INDEX = "Key_DayIndex";
	public static final String SEVEN_DAYS_KEY_LAST_DATE = "Key_LastDate";
	/** 七天对象 */
	private static Vo_SevenDays VO_SEVEN_DAYS;

	/**
	 * Must run once, before any dialog is built. The item list is static and is appended to on
	 * each call, and setVoSevenDaysItems marks the flags from the stored day index.
	 */
	public static final void initSevenDaysData(Activity pActivity) {
		SevenDaysItemData.initSevenDaysItemData();
		VO_SEVEN_DAYS = new Vo_SevenDays(pActivity);
		VO_SEVEN_DAYS.setVoSevenDaysItems(SevenDaysItemData
				.getVoSevenDaysItemList());
	}
	
	/**
	 * Null until initSevenDaysData has run.
	 */
	public static final Vo_SevenDays getVoSevenDays() {
		return VO_SEVEN_DAYS;
	}

	/**
	 * 获取当前天数
	 * @param pContext
	 * @param pDefaultDayIndex
	 * @return int
	 */
	public static int getDayIndex(Context pContext, int pDefaultDayIndex) {
		int DayIndex = SharedPreferencesUtils.getInt(pContext,
				SEVEN_DAYS_SAVE_NAME, SEVEN_DAYS_KEY_DAY_INDEX, pDefaultDayIndex);
		return DayIndex;
	}

	/**
	 * 设置当前天数
	 * @param pContext
	 * @param pDayIndex
	 */
	public static void setDayIndex(Context pContext, int pDayIndex) {
		SharedPreferencesUtils.editInt(pContext, SEVEN_DAYS_SAVE_NAME,
				SEVEN_DAYS_KEY_DAY_INDEX, pDayIndex);
	}
	
	/**
	 * 获取当前最后的日期
	 * @param pContext
	 * @param pDefaultLastDate
	 * @return int
	 */
	public static int getLastDate(Context pContext, int pDefaultLastDate) {
		// The stored value is the year times 1000 plus the day of the year, from Vo_SevenDays.
		int lastDate = SharedPreferencesUtils.getInt(pContext,
				SEVEN_DAYS_SAVE_NAME, SEVEN_DAYS_KEY_LAST_DATE, pDefaultLastDate);
		return lastDate;
	}

	/**
	 * 设置当前最后的日期
	 * @param pContext
	 * @param pLastDate
	 */
	public static void setLastDate(Context pContext, int pLastDate) {
		SharedPreferencesUtils.editInt(pContext, SEVEN_DAYS_SAVE_NAME,
				SEVEN_DAYS_KEY_LAST_DATE, pLastDate);
	}
}
