/*
 * Builds the fixed reward table: seven diamond items for day indexes 0 to 6, with amounts rising
 * by 2 from 2 to 14. SevenDaysData.initSevenDaysData fills it and passes this same list to
 * Vo_SevenDays, which marks each item's flags. Each call to initSevenDaysItemData appends seven
 * more items.
 */
package com.fenvonix.zuma.sevenday;

import java.util.ArrayList;
import java.util.List;

/**
 * 七天項目數據
 */
public class SevenDaysItemData {
	/** 七日奖励项目列表 */
	private static final List<Vo_SevenDaysItem> VO_SEVEN_DAYS_ITEM_LIST = new ArrayList<Vo_SevenDaysItem>();

	/**
	 * 初始化七天獎勵的數據
	 */
	public static final void initSevenDaysItemData() {
		// Each item's position in the list equals its day index, which the dialog relies on when
		// it calls get with the stored index.
		VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(0, "钻石", 2));
		VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(1, "钻石", 4));
		VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(2, "钻石", 6));
		VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(3, "钻石", 8));
		VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(4, "钻石", 10));
		VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(5, "钻石", 12));
		VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(6, "钻石", 14));
	}
	
	
	/**
	 * Returns the list itself, not a copy, so flags set on these items are seen by every holder of
	 * the list.
	 */
	public static final List<Vo_SevenDaysItem> getVoSevenDaysItemList() {
		return VO_SEVEN_DAYS_ITEM_LIST;
	}

}
