package com.fenvonix.zuma.sevenday;

import android.app.Activity;

import java.util.Calendar;
import java.util.List;

/**
 * 七天(保存的dayIndex与最后领取日期)<br>
 */
public class Vo_SevenDays {
	private Activity mActivity;
	private List<Vo_SevenDaysItem> mVoSevenDaysItems;

	public Vo_SevenDays(Activity pActivity) {
		this.mActivity = pActivity;
	}

	public List<Vo_SevenDaysItem> getVoSevenDaysItems() {
		return mVoSevenDaysItems;
	}

	/**
	 * Items before the stored day index are marked claimed, the one at it is marked today, and
	 * later ones are left unchanged. For example, index 3 gives days 0 to 2 claimed and day 3
	 * today.
	 */
	public void setVoSevenDaysItems(List<Vo_SevenDaysItem> pVoSevenDaysItems) {
		// 初始化数据实体内容(1.打勾 2.发光)
		int dayIndex = this.getDayIndex();
		for (int i = 0; i < pVoSevenDaysItems.size(); i++) {
			if (i < dayIndex) {
				// 已经领取
				pVoSevenDaysItems.get(i).setIsAlready(true);			
			} else if (i == dayIndex) {
				// 当前天数
				pVoSevenDaysItems.get(i).setIsToday(true);
			}
		}
		this.mVoSevenDaysItems = pVoSevenDaysItems;
	}
	
	/**
	 * 获取当前天数
	 * @return int
	 */
	public int getDayIndex() {
		// A stored value above 6 reads as 0, restarting the cycle.
		int dayIndex = SevenDaysData.getDayIndex(mActivity,0);
		if (dayIndex > 6) {
			dayIndex = 0;
		}
		return dayIndex;
	}
	
	/**
	 * 设置当前天数
	 * @param pDayIndex
	 */
	public void setDayIndex(int pDayIndex) {
		int DayIndex = pDayIndex;
		// 每7天一轮回
		if (pDayIndex > 6) {
			DayIndex = 0;
		}
		SevenDaysData.setDayIndex(mActivity,DayIndex);		
	}
	
	/**
	 * 判断是重复领取
	 * @return boolean
	 */
	public boolean equalsLastDate() {
		boolean get7dayOK = false;
		int currentDate = getCurrentDate(); // 获取当前日期
		// 50 is never such a date, so with nothing saved this returns false.
		int date = SevenDaysData.getLastDate(mActivity,50);
		if (currentDate == date) {
			get7dayOK = true;
		}
		return get7dayOK;
	}
	
	/**
	 * 更新保存最后的系统日期
	 */
	public void updateLastDate() {
		// Saves today's date as equalsLastDate reads it, then advances the index. From 6 the next
		// value is 7, which setDayIndex stores as 0.
		int currentDate = getCurrentDate(); // 获取当前日期
		SevenDaysData.setLastDate(mActivity, currentDate);
		// 递增天数
		this.setDayIndex(this.getDayIndex() + 1);   
	}

	/**
	 * Today as the year times 1000 plus the day of the year, so a later month or year never
	 * matches an earlier date.
	 */
	public static int getCurrentDate() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
	}

}
