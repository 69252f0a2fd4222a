/*
 * Holds one day's reward: its day position, an icon region name, the diamond amount and two
 * display flags. Vo_SevenDays.setVoSevenDaysItems sets the flags from the stored day index,
 * marking days before it as claimed and the day at it as today. The dialog then reads the flags to
 * show the light and the tick, and reads the amount both for display and for the payout.
 */
package com.fenvonix.zuma.sevenday;

/**
 * 七天的每天的item(1.奖励信息<br>
 * 2.是否是当前天数 
 * 3.是否是已经领奖)<br>
 */
public class Vo_SevenDaysItem {
	/** 日期控制(0-6) */
	private int mDayTileIndex = 0;
	/** 图标样式类型 */
	private String mIconTextureRegionName = "";
	/** 奖励的数量 */
	private int mAwardNumber = 0;
	/** 当前是否是这天 */
	private boolean mIsToday = false;
	/** 当前是否是已经领奖 */
	private boolean mIsAlready = false;

	/**
	 * 奖励清单<br>
	 * @param pDayTileIndex 日期控制(0-6)
	 * @param pIconTextureRegionName 图标样式类型
	 * @param pAwardNumber 奖励的数量
	 */
	public Vo_SevenDaysItem(int pDayTileIndex, String pIconTextureRegionName,
			int pAwardNumber) {
		super();
		this.mDayTileIndex = pDayTileIndex;
		this.mIconTextureRegionName = pIconTextureRegionName;
		this.mAwardNumber = pAwardNumber;
	}

	/**
	 * The dialog's log adds one to this value to name the day.
	 */
	public int getDayTileIndex() {
		return mDayTileIndex;
	}

	public void setDayTileIndex(int pDayTileIndex) {
		mDayTileIndex = pDayTileIndex;
	}

	public String getIconTextureRegionName() {
		return mIconTextureRegionName;
	}

	public void setIconTextureRegionName(String pIconTextureRegionName) {
		mIconTextureRegionName = pIconTextureRegionName;
	}

	/**
	 * getOk adds this amount to the saved diamond count.
	 */
	public int getAwardNumber() {
		return mAwardNumber;
	}

	public void setAwardNumber(int pAwardNumber) {
		mAwardNumber = pAwardNumber;
	}

	public boolean isIsToday() {
		return mIsToday;
	}

	public void setIsToday(boolean pIsToday) {
		mIsToday = pIsToday;
	}

	public boolean isIsAlready() {
		return mIsAlready;
	}

	public void setIsAlready(boolean pIsAlready) {
		mIsAlready = pIsAlready;
	}
}
