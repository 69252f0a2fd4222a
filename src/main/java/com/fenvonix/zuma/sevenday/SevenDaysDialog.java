/*
 * Shows a seven-day reward board with a light, a tick and a diamond count for each day, and pays
 * out the current day's diamonds once a purchase succeeds. The constructor builds every sprite
 * hidden, then updateStatus shows them from the flags that Vo_SevenDays set on the items. Confirm
 * starts a purchase through MMSDK with this dialog as the callback. paySuccess credits the day's
 * diamonds, saves the date, advances the index and closes the dialog, while payFailed turns
 * confirm back on.
 */
package com.fenvonix.zuma.sevenday;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.res.RegionRes;
import com.fenvonix.zuma.basic.NumberGroup1;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.menu.MenuScene;
import com.fenvonix.zuma.pay.Vo_Pay;
import com.fenvonix.zuma.pay.dialog.PayDialog;
import com.fenvonix.zuma.pay.mm.MMSDK;
import com.fenvonix.zuma.res.AudRes;
import com.fenvonix.zuma.util.DataUtil;
import com.fenvonix.zuma.util.KLWDebug;
import com.fenvonix.zuma.util.ToastUtil;

import java.util.List;

/**
 * 七天信息界面
 */
public class SevenDaysDialog extends PayDialog implements ButtonSprite.OnClickListener, MMSDK.MMSDKCallBack {
	
	/** 每天用的灯光 */
	private PackerSprite[] currentDayLight = new PackerSprite[7];
	/**
	 * Top-left positions of the seven day cells, four on the first row and three on the second;
	 * every other sprite for a day is placed at an offset from the same pair.
	 */
	private static final float[] currentDayLightX = { 49.0f, 179, 309.5f,
		440.5f, 49, 179, 310 };
	private static final float[] currentDayLightY = { 80.0f, 80, 80.0f, 80.0f,
			259.0f, 259, 259 };
	
	/** 已经领取的图标 */
	private PackerSprite[] hasSelectIcon = new PackerSprite[7];
	/** 具体物品数量 */
	private NumberGroup1[] numAwards = new NumberGroup1[7];
	/** 底板图片组 */
	private PackerGroup mContentGroup;
	
	/**
	 * Taken from the parent's scene so getOk can refresh the diamond count shown on the menu.
	 */
	private MenuScene mMenuScene;

	private ButtonSprite btnConfirm;
	private ButtonSprite btnCancel;
	/**
	 * Shared state from SevenDaysData; its item flags drive updateStatus and its stored day index
	 * picks the reward in getOk.
	 */
	private Vo_SevenDays mVoSevenDays;

	public SevenDaysDialog(EntityGroup pParent, Vo_Pay vo_Pay) {
		super(pParent,vo_Pay);
		// The cast needs the parent to sit on a MenuScene, and SevenDaysData.initSevenDaysData
		// must have run first or mVoSevenDays is null.
		this.mMenuScene = (MenuScene) pParent.getScene();
		mVoSevenDays = SevenDaysData.getVoSevenDays();
		// initView must run before updateStatus, which fills in and reveals the sprites that
		// initView creates.
		this.initView();
		this.updateStatus();

	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		// 内容
		float[] sizes = RegionRes.getRegionSize("common_dikuang_b");
		mContentGroup = new PackerGroup(sizes[0], sizes[1], getScene());
		// 窗体
		PackerSprite winBg = new PackerSprite("common_dikuang_b", mVertexBufferObjectManager);
		mContentGroup.attachChild(winBg);
		// 标题
		PackerSprite titel = new PackerSprite(124, -60, "common_biaoti", mVertexBufferObjectManager);
		mContentGroup.attachChild(titel);
		// 标题文字
		PackerSprite titelTxt = new PackerSprite(titel.getX()+132,
				titel.getY()+43, "sevenday_txt", mVertexBufferObjectManager);
		titelTxt.setCentrePositionX(titel.getCentreX());
		mContentGroup.attachChild(titelTxt);
		// 七天底图
		PackerSprite content = new PackerSprite(39, 90, "sevenday_content", mVertexBufferObjectManager);
		mContentGroup.attachChild(content);
		
		// 当前天数的灯光
		for (int i = 0; i < currentDayLight.length; i++) {
			// Lights sit 20 below each cell position, so day 0's is at (49, 100); all start hidden
			// until updateStatus.
			currentDayLight[i] = new PackerSprite(currentDayLightX[i], 
					currentDayLightY[i]+20, "sevenday_current", mVertexBufferObjectManager);
			currentDayLight[i].setDisplay(false);
			mContentGroup.attachChild(currentDayLight[i]);
		}
		
		// 已经领取的天数的图标
		for (int i = 0; i < hasSelectIcon.length; i++) {
			// Ticks sit at +67, +85 from the cell position, so day 0's is at (116, 165).
			hasSelectIcon[i] = new PackerSprite(currentDayLightX[i]+67, 
					currentDayLightY[i]+85, "sevenday_select", mVertexBufferObjectManager);
			hasSelectIcon[i].setDisplay(false);
			mContentGroup.attachChild(hasSelectIcon[i]);
		}
		
		// 每天的奖励物品数量显示
		for (int i = 0; i < numAwards.length; i++) {
			// Placed from each light's right and bottom edges, so the lights must already exist;
			// each count starts at 0 and gets its value in updateStatus.
			numAwards[i] = new NumberGroup1(currentDayLight[i].getRightX()-55,
					currentDayLight[i].getBottomY()+15, "num_dj_01", 0, 
					getScene());
			mContentGroup.attachChild(numAwards[i]);
		}
		
		// 确定按钮
		btnConfirm = new ButtonSprite(179, 611, "common_qd", mVertexBufferObjectManager,this);
		mContentGroup.attachChild(btnConfirm);	
		// 添加按钮动画
		ScaleModifier modifier1 = new ScaleModifier(0.6f,1.0f, 0.85f);
		ScaleModifier modifier2 = new ScaleModifier(0.6f,0.85f, 1.0f);
		SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(
				modifier1, modifier2);
		LoopEntityModifier loopEntityModifier = new LoopEntityModifier(
				sequenceEntityModifier);
		btnConfirm.registerEntityModifier(loopEntityModifier);
		// 取消按钮
		btnCancel = new ButtonSprite(546, -9, "common_x", mVertexBufferObjectManager,this);
		mContentGroup.attachChild(btnCancel);
		mContentGroup.setCentrePosition(getWidthHalf(), getHeightHalf());
		this.attachChild(mContentGroup);
		// The group starts small, and show's sequence then scales it from 0.5 up to 1.2, down to
		// 0.9 and settles at 1.0 over 0.6 seconds.
		mContentGroup.setScale(0.2f);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// 播放点击按钮时的音效
		AudRes.playSound("mfx/Button.mp3");
		
		// 点击确定
		if (pButtonSprite == btnConfirm) { 
			// Disabled so repeated taps can't start more purchases while one is pending; the pulse
			// is dropped and the scale reset so the button doesn't stay mid-shrink. payFailed
			// enables it again.
			btnConfirm.setEnabled(false);
			btnConfirm.clearEntityModifiers();
			btnConfirm.setScale(1.0f);
			MMSDK.getInstance().buy(mVo_Pay.getProductId(), this);
		
		} else if (pButtonSprite == btnCancel) {
			// 取消(关闭对话框)
			this.cancel();
		}
	}

	@Override
	public void show() {
		ScaleModifier modifier1 = new ScaleModifier(0.2f, 0.5f, 1.2f);
		ScaleModifier modifier2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
		ScaleModifier modifier3 = new ScaleModifier(0.2f, 0.9f, 1.0f);
		mContentGroup.registerEntityModifier(new SequenceEntityModifier(
				modifier1, modifier2, modifier3));
		super.show();
	}

	@Override
	public void cancel() {
		super.cancel();

	}

	/**
	 * 更新状态
	 */
	private void updateStatus() {
		// 更新七天状态信息到屏幕上
		List<Vo_SevenDaysItem> vo_SevenDaysItems = mVoSevenDays.getVoSevenDaysItems();
		// Item i fills slot i of the seven-slot arrays, so the list must hold no more than seven
		// items.
		int size = vo_SevenDaysItems.size();
		for (int i = 0; i < size; i++) {
			Vo_SevenDaysItem mVoSevenDaysItem = vo_SevenDaysItems.get(i);
			// 显示物品数目
			numAwards[i].setNum(mVoSevenDaysItem.getAwardNumber()+"");	
			// 显示当前
			if (mVoSevenDaysItem.isIsToday()) {
				currentDayLight[i].setDisplay(true);
			}
			// 显示已经领取
			if (mVoSevenDaysItem.isIsAlready()) {
				hasSelectIcon[i].setDisplay(true);
			}
		}
	}

	/**
	 * 支付成功之后执行
	 */
	@Override
	public void paySuccess(final String payCode) {
		// The reward is paid and saved before the dialog closes.
		getOk(); // 获取到七天奖励
		this.cancel(); // 关闭当前界面
	}

	@Override
	public void payFailed(final String msg) {
		// Lets the player start the purchase again.
		btnConfirm.setEnabled(true);
	}
	
	/**
	 * 获取領取的七天奖励到账
	 */
	private void getOk() {
		// The index is read here, before updateLastDate advances it. With a stored index of 2 the
		// item pays 6 diamonds, and the saved index becomes 3.
		Vo_SevenDaysItem vo_SevenDaysItem = mVoSevenDays.getVoSevenDaysItems()
				.get(mVoSevenDays.getDayIndex());
		// 数量
		int awardNum = vo_SevenDaysItem.getAwardNumber();
		// 更新钻石数目
		int currentDiamondNum = DataUtil.getDiamondNum(getActivity()) + awardNum;
		DataUtil.setDiamondNum(getActivity(), currentDiamondNum);
		// 菜单界面更新钻石数量
		mMenuScene.updateDiamond();	
		// 保存领取日期并递增天数
		mVoSevenDays.updateLastDate();
		// 播放领取成功音乐
		AudRes.playSound("mfx/Conclude.mp3");
		
		// 记录信息
		String iconTextureRegionName = vo_SevenDaysItem
				.getIconTextureRegionName();
		ToastUtil.showShortToast(getActivity(), "Get the reward success,diamond+" + awardNum);
		// Logs the day counted from 1, so index 2 is written as day 3.
		KLWDebug.d("第"+(vo_SevenDaysItem.getDayTileIndex()+1) + "天领取成功，奖励 " + iconTextureRegionName+"数量 "+awardNum);
	}


}
