/*
 * Builds the level-failed popup inside a GameScene: a background showing the level number and
 * current score, plus a retry button and a close button, all in one content group kept at 0.2
 * scale until shown. show adds one of two tips, either that the balls ran out or how many points
 * were missing, then plays a bounce scale sequence and the fail sound. Both buttons dismiss the
 * dialog and then either reset or finish the game scene.
 */
package com.fenvonix.zuma.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.res.RegionRes;
import com.fenvonix.zuma.basic.DialogGroup;
import com.fenvonix.zuma.basic.NumberGroup1;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.game.GameScene;
import com.fenvonix.zuma.res.AudRes;
import com.fenvonix.zuma.vo.Vo_PlayerData;

public class FailedDialog extends DialogGroup implements
		ButtonSprite.OnClickListener {
	private PackerGroup mContentGroup;
	private GameScene mGameScene;
	private Vo_PlayerData mVo_PlayerData;
	private ButtonSprite btnAgain;
	private ButtonSprite btnCancel;

	/**
	 * The scene must be a GameScene, because it is cast and its player data is read before the
	 * view is built.
	 */
	public FailedDialog(EntityGroup pParent) {
		super(pParent);
		mGameScene = (GameScene) getScene();
		mVo_PlayerData = mGameScene.getVo_PlayerData();
		initView();
	}

	private void initView() {
		float[] sizes = RegionRes.getRegionSize("failed_bg");
		mContentGroup = new PackerGroup(sizes[0], sizes[1], mGameScene);
		PackerSprite failedBg = new PackerSprite("failed_bg",
				mVertexBufferObjectManager);
		mContentGroup.attachChild(failedBg);

		NumberGroup1 numLevel = new NumberGroup1(335, 50, "num_bt", 0,
				mGameScene);
		mContentGroup.attachChild(numLevel);
		// The level is shown with two digits, so level 7 displays 07 and level 23 stays 23.
		int level = mVo_PlayerData.getLevel();
		String levelStr = level + "";
		if (level < 10) {
			levelStr = "0" + level;
		}
		numLevel.setNum(levelStr);
		PackerGroup currentScoreGroup = new PackerGroup(mGameScene);
		mContentGroup.attachChild(currentScoreGroup);
		PackerSprite scoreTxt = new PackerSprite("common_fenshu",
				mVertexBufferObjectManager);
		currentScoreGroup.attachChild(scoreTxt);
		NumberGroup1 score = new NumberGroup1(scoreTxt.getRightX() + 3, 0,
				"num_fs_01", 0, mGameScene);
		score.setCentrePositionY(scoreTxt.getCentreY());
		score.setNum(mVo_PlayerData.getCurrentScore() + "");
		currentScoreGroup.attachChild(score);
		// Sizing the score group to its children before centring keeps the label and number
		// centred together on the background's centre, at y 140.
		currentScoreGroup.setWrapSize();
		currentScoreGroup.setCentrePosition(failedBg.getCentreX(), 140);

		btnAgain = new ButtonSprite(179, 421, "common_cl",
				mVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnAgain);

		btnCancel = new ButtonSprite(543, 52, "common_x",
				mVertexBufferObjectManager,this);
		mContentGroup.attachChild(btnCancel);
		mContentGroup.setCentrePosition(getWidthHalf(), getHeightHalf());
		attachChild(mContentGroup);
		mContentGroup.setScale(0.2f);
	}

	private void addFailedScoreTip() {
		PackerGroup txtGroup = new PackerGroup(mGameScene);
		PackerSprite haicha = new PackerSprite(0, 0, "common_ts_haicha",
				mVertexBufferObjectManager);
		txtGroup.attachChild(haicha);
		NumberGroup1 numScore = new NumberGroup1(haicha.getRightX() + 2, 0,
				"num_fs_02", 0, mGameScene);
		// Shows the gap to the target: a target of 5000 with a current score of 3200 displays
		// 1800.
		numScore.setNum((mVo_PlayerData.getTargetScore() - mVo_PlayerData
				.getCurrentScore()) + "");
		numScore.setCentrePositionY(haicha.getCentreY());
		txtGroup.attachChild(numScore);
		PackerSprite fen = new PackerSprite(numScore.getRightX() + 2, 0,
				"common_ts_feno", mVertexBufferObjectManager);
		txtGroup.attachChild(fen);
		txtGroup.setWrapSize();
		txtGroup.setCentrePosition(mContentGroup.getCentreX() - 2, 300);
		mContentGroup.attachChild(txtGroup);
	}

	private void addFailedBallOverTip() {
		PackerSprite tip = new PackerSprite(0, 0, "common_ts_qiuqiu",
				mVertexBufferObjectManager);
		tip.setCentrePosition(mContentGroup.getCentreX() - 2, 300);
		mContentGroup.attachChild(tip);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		AudRes.playSound("mfx/Button.mp3");
		if (pButtonSprite == btnAgain) {
			cancel();
			mGameScene.resetGame();
		}else if(pButtonSprite==btnCancel){
			cancel();
			mGameScene.finish();
		}
	}

	/**
	 * Each call attaches a new tip node at y 300. The scale then runs 0.5 to 1.2, 1.2 to 0.9 and
	 * 0.9 to 1.0, each step 0.2 long, giving an overshoot bounce.
	 */
	public void show(boolean isBallOver) {
		if (isBallOver) {
			addFailedBallOverTip();
		} else {
			addFailedScoreTip();
		}
		ScaleModifier step1 = new ScaleModifier(0.2f, 0.5f, 1.2f);
		ScaleModifier step2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
		ScaleModifier step3 = new ScaleModifier(0.2f, 0.9f, 1.0f);
		mContentGroup.registerEntityModifier(new SequenceEntityModifier(step1,
				step2, step3));
		AudRes.playSound("mfx/fail.ogg");
		super.show();
	}

	@Override
	public void cancel() {
		super.cancel();
	}
}
