/*
 * A PayDialog over a GameScene whose panel holds continue, restart and home buttons in a column,
 * plus a close button. show pauses the game, raises GameScene.isPauseDialogShowing, plays the
 * panel's pop-in and attaches; cancel lowers the flag before detaching. Every click plays the
 * button sound and cancels first. Then restart resets the game, home finishes the scene, and
 * continue or close resumes.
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
import com.fenvonix.zuma.res.AudRes;

/**
 * The pause dialog of a level: continue, restart or go home. The game stays paused and
 * GameScene.isPauseDialogShowing true while it shows.
 */
public class PauseDialog extends PayDialog implements ButtonSprite.OnClickListener {
	private PackerGroup mContentGroup;
	private GameScene mGameScene;
	private ButtonSprite btnContinue;
	private ButtonSprite btnRestart;
	private ButtonSprite btnHome;
	private ButtonSprite btnCancel;

	/** The parent must belong to a GameScene. */
	public PauseDialog(EntityGroup pParent, Vo_Pay pVo_Pay) {
		super(pParent, pVo_Pay);
		// Throws ClassCastException when the parent's scene is not a GameScene.
		mGameScene = (GameScene) getScene();
		initView();
	}

	private void initView() {
		float[] sizes = RegionRes.getRegionSize("common_ztlibao");
		mContentGroup = new PackerGroup(sizes[0], sizes[1], mGameScene);
		mContentGroup.attachChild(new PackerSprite("common_ztlibao", mVertexBufferObjectManager));

		PackerSprite title = new PackerSprite("common_ztlibao_txt", mVertexBufferObjectManager);
		title.setCentrePosition(sizes[0] / 2, sizes[1] * 0.15f);
		mContentGroup.attachChild(title);

		// The three buttons in a column, centred in the lower part.
		btnContinue = addButton("common_jxyx", sizes[0] / 2, sizes[1] * 0.45f);
		// Centres at 45, 62 and 79 percent of the panel height leave equal gaps of 17 percent.
		btnRestart = addButton("common_cl", sizes[0] / 2, sizes[1] * 0.62f);
		btnHome = addButton("common_zy", sizes[0] / 2, sizes[1] * 0.79f);

		btnCancel = addButton("common_x", 0, 0);
		// Placed after creation, once its width is known, 4 in from the panel's top and right
		// edges.
		btnCancel.setPosition(sizes[0] - btnCancel.getWidth() - 4, 4);

		mContentGroup.setCentrePosition(getWidthHalf(), getHeightHalf());
		attachChild(mContentGroup);
		// Starts shrunk; show() runs the pop-in animation from here.
		mContentGroup.setScale(0.2f);
	}

	private ButtonSprite addButton(String pTextureRegionName, float pCentreX, float pCentreY) {
		// Every button shares this dialog as listener, so onClick tells them apart by identity.
		ButtonSprite button = new ButtonSprite(0, 0, pTextureRegionName, mVertexBufferObjectManager, this);
		button.setCentrePosition(pCentreX, pCentreY);
		mContentGroup.attachChild(button);
		return button;
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		AudRes.playSound("mfx/Button.mp3");
		// Runs for every button, so the flag is already false when resetGame, finish or resumeGame
		// runs.
		cancel();
		if (pButtonSprite == btnRestart) {
			mGameScene.resetGame();
		} else if (pButtonSprite == btnHome) {
			mGameScene.finish();
		} else if (pButtonSprite == btnContinue || pButtonSprite == btnCancel) {
			mGameScene.resumeGame();
		}
	}

	@Override
	public void show() {
		mGameScene.pauseGame();
		mGameScene.isPauseDialogShowing = true;
		// Three 0.2 s steps, 0.6 s in all: 0.5 to 1.2, down to 0.9, then 1.0.
		ScaleModifier step1 = new ScaleModifier(0.2f, 0.5f, 1.2f);
		ScaleModifier step2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
		ScaleModifier step3 = new ScaleModifier(0.2f, 0.9f, 1.0f);
		mContentGroup.registerEntityModifier(new SequenceEntityModifier(step1, step2, step3));
		super.show();
	}

	@Override
	public void cancel() {
		mGameScene.isPauseDialogShowing = false;
		super.cancel();
	}
}
