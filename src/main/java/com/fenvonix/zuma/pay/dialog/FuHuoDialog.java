/*
 * A PayDialog over a GameScene, with a panel holding a revive button and a close button. Revive
 * disables itself and asks MMSDK to buy the pay point's product, with this dialog as callback.
 * paySuccess closes the dialog and resets the game, and payFailed re-enables revive. Close hides
 * the dialog and asks the main layer for the failed dialog. The panel starts at scale 0.2, and
 * show plays its pop-in before attaching.
 */
package com.fenvonix.zuma.pay.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.res.RegionRes;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.game.GameScene;
import com.fenvonix.zuma.pay.Vo_Pay;
import com.fenvonix.zuma.pay.mm.MMSDK;
import com.fenvonix.zuma.res.AudRes;

/**
 * The revive offer shown when a level is lost. Buying it restarts the level; closing it shows
 * the failed dialog.
 */
public class FuHuoDialog extends PayDialog implements ButtonSprite.OnClickListener, MMSDK.MMSDKCallBack {
	private PackerGroup mContentGroup;
	private GameScene mGameScene;
	private ButtonSprite btnRevive;
	private ButtonSprite btnCancel;

	/** The parent must belong to a GameScene. */
	public FuHuoDialog(EntityGroup pParent, Vo_Pay pVo_Pay) {
		super(pParent, pVo_Pay);
		// Throws ClassCastException when the parent's scene is not a GameScene.
		mGameScene = (GameScene) getScene();
		initView();
	}

	private void initView() {
		float[] sizes = RegionRes.getRegionSize("common_fuhuo");
		mContentGroup = new PackerGroup(sizes[0], sizes[1], mGameScene);
		mContentGroup.attachChild(new PackerSprite("common_fuhuo", mVertexBufferObjectManager));

		btnRevive = new ButtonSprite(0, 0, "common_lijifuh", mVertexBufferObjectManager, this);
		btnRevive.setCentrePosition(sizes[0] / 2, sizes[1] * 0.78f);
		mContentGroup.attachChild(btnRevive);

		btnCancel = new ButtonSprite(0, 4, "common_x", mVertexBufferObjectManager, this);
		// Sits 4 in from the panel's top and right edges.
		btnCancel.setRightPositionX(sizes[0] - 4);
		mContentGroup.attachChild(btnCancel);

		mContentGroup.setCentrePosition(getWidthHalf(), getHeightHalf());
		attachChild(mContentGroup);
		// Starts shrunk; show() runs the pop-in animation from here.
		mContentGroup.setScale(0.2f);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		AudRes.playSound("mfx/Button.mp3");
		if (pButtonSprite == btnRevive) {
			// Off until the purchase answers, so a second tap cannot buy twice.
			btnRevive.setEnabled(false);
			MMSDK.getInstance().buy(mVo_Pay.getProductId(), this);
		} else if (pButtonSprite == btnCancel) {
			cancel();
			mGameScene.getGameMainLayer().showFailedDialog();
		}
	}

	@Override
	public void paySuccess(String pCode) {
		// Closed before the reset, so the restarted level is not left under this modal dialog.
		cancel();
		mGameScene.resetGame();
	}

	@Override
	public void payFailed(String pCode) {
		btnRevive.setEnabled(true);
	}

	@Override
	public void show() {
		// Three 0.2 s steps, 0.6 s in all: 0.5 to 1.2, down to 0.9, then settling at 1.0.
		ScaleModifier step1 = new ScaleModifier(0.2f, 0.5f, 1.2f);
		ScaleModifier step2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
		ScaleModifier step3 = new ScaleModifier(0.2f, 0.9f, 1.0f);
		mContentGroup.registerEntityModifier(new SequenceEntityModifier(step1, step2, step3));
		super.show();
	}
}
