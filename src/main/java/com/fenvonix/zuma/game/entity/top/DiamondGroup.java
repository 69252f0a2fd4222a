/*
 * Shows the player's diamond count over a tappable background with a diamond icon. The count is
 * taken from the player data at construction and refreshed later through updateDiamond. Tapping
 * the background plays the button sound and shows a long toast, and changes no state.
 */
package com.fenvonix.zuma.game.entity.top;

import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.fenvonix.zuma.basic.NumberGroup1;
import com.fenvonix.zuma.basic.PackerButton;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.res.AudRes;
import com.fenvonix.zuma.util.ToastUtil;
import com.fenvonix.zuma.vo.Vo_PlayerData;

public class DiamondGroup extends PackerGroup {
	private NumberGroup1 numDiamond;

	public DiamondGroup(float pX, float pY, Scene pScene,
			Vo_PlayerData vo_PlayerData) {
		super(pX, pY, 200, 60, pScene);
		initView();
		setWrapSize();
		updateDiamond(vo_PlayerData.getDiamondNum());
	}

	private void initView() {
		PackerButton btnNumBg = new PackerButton("dm_num_bg",
				mVertexBufferObjectManager, onClickListener);
		attachChild(btnNumBg);
		PackerSprite dmSprite = new PackerSprite(btnNumBg.getX() + 1,
				btnNumBg.getY() + 7, "dm_icon_img", mVertexBufferObjectManager);
		attachChild(dmSprite);

		numDiamond = new NumberGroup1(0, 0, "num_white", 0, getScene());
		numDiamond.setCentrePosition(getWidthHalf(), getHeightHalf() - 2);
		attachChild(numDiamond);
	}

	public void updateDiamond(int pNum) {
		numDiamond.setNum(pNum + "");
		// The number's width changes with its digit count, so it is re-centred after every update,
		// 5 units left of the group's middle.
		numDiamond.setCentrePositionX(getWidthHalf() - 5);
	}

	/**
	 * The listener only gives sound and text feedback and reads or writes no diamond or player
	 * data.
	 */
	private ButtonSprite.OnClickListener onClickListener = new ButtonSprite.OnClickListener() {

		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			AudRes.playSound("mfx/Button.mp3");
			ToastUtil.showLongToast(getActivity(),
					"Pass the level will receive a reward!");
		}
	};
}
