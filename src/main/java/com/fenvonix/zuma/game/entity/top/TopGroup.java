/*
 * Builds the game screen's top bar and forwards game events to its child groups for score and
 * stars, target score, countdown and diamonds. updateScore stores the score in the player data and
 * awards stars against the target. startGame, pauseGame and resumeGame drive the timer only in the
 * time-score mode. The pause button plays a sound and opens a pay dialog on the scene's dialog
 * layer.
 */
package com.fenvonix.zuma.game.entity.top;

import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.game.GameScene;
import com.fenvonix.zuma.game.LevelConstant;
import com.fenvonix.zuma.pay.mm.MMSDK;
import com.fenvonix.zuma.res.AudRes;
import com.fenvonix.zuma.vo.Vo_PlayerData;

public class TopGroup extends PackerGroup implements ButtonSprite.OnClickListener {

	private ButtonSprite btn_pause;

	private ScoreGroup mScoreGroup;
	private TargetScoreGroup mTargetScoreGroup;
	public TimerGroup mTimerGroup;
	private DiamondGroup mDiamondGroup;
	private GameScene mGameScene;
	private Vo_PlayerData vo_PlayerData;

	public TopGroup(Scene pScene, Vo_PlayerData vo_PlayerData) {
		super(0, 0, 640, 113, pScene);
		mGameScene = (GameScene) pScene;
		this.vo_PlayerData = vo_PlayerData;
		initView();
	}

	private void initView() {
		PackerSprite barBg = new PackerSprite("game_bg02",
				mVertexBufferObjectManager);
		attachChild(barBg);

		mScoreGroup = new ScoreGroup(-70, -48, getScene());
		attachChild(mScoreGroup);

		mTargetScoreGroup = new TargetScoreGroup(125, 7, getScene());
		// Both groups are built here but attached in startGame, and the timer is attached only in
		// the time-score mode.
		mTimerGroup = new TimerGroup(228, 7, getScene());
		mDiamondGroup = new DiamondGroup(385, 20, getScene(), vo_PlayerData);
		attachChild(mDiamondGroup);

		btn_pause = new ButtonSprite(569, 12, "pausebtn",
				mVertexBufferObjectManager, this);
		attachChild(btn_pause);
	}

	public void updateScore(int pScore) {
		mScoreGroup.updateScore(pScore);

		vo_PlayerData.setCurrentScore(pScore);
		int targetScore = vo_PlayerData.getTargetScore();

		// The thresholds are 1x, 1.5x and 2x the target. With a target of 1000, scores of 1000,
		// 1500 and 2000 reach one, two and three stars. The star level saved in the player data
		// lets each tier, with its sound, fire only when the level rises, and a jump straight past
		// 2x lights all three stars at once.
		if (pScore >= targetScore * 2) {
			if (vo_PlayerData.getLevelStar() < 3) {
				updateStar(3);
				AudRes.playSound("mfx/Target.mp3");
			}
		} else if (pScore >= targetScore + targetScore * 0.5f) {
			if (vo_PlayerData.getLevelStar() < 2) {
				updateStar(2);
				AudRes.playSound("mfx/Target.mp3");
			}
		} else if (pScore >= targetScore) {
			if (vo_PlayerData.getLevelStar() < 1) {
				AudRes.playSound("mfx/LevelOn.mp3");
				updateStar(1);
			}

		}
	}

	public void updateDiamond(int pNum) {
		mDiamondGroup.updateDiamond(pNum);
	}

	private void updateStar(int star) {
		mScoreGroup.updateStar(star);
		vo_PlayerData.setLevelStar(star);
	}

	public void startGame() {
		if (vo_PlayerData.getGameMode() == LevelConstant.GAME_MODE_TIME_SCORE) {
			mTimerGroup.startGame();
			attachChild(mTimerGroup);
		}
		// The target group is shown in every mode, after its number is set from the player data.
		mTargetScoreGroup.updateTarget(vo_PlayerData.getTargetScore());
		attachChild(mTargetScoreGroup);
	}

	public void pauseGame() {
		if (vo_PlayerData.getGameMode() == LevelConstant.GAME_MODE_TIME_SCORE) {
			mTimerGroup.pauseGame();
		}
	}

	public void resumeGame() {
		if (vo_PlayerData.getGameMode() == LevelConstant.GAME_MODE_TIME_SCORE) {
			mTimerGroup.resumeGame();
		}
	}

	/**
	 * Reads the timer even outside the time-score mode, because the timer group is always built in
	 * initView.
	 */
	public boolean isTimeReadyOver() {
		return mTimerGroup.isTimeReadyOver();
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		AudRes.playSound("mfx/Button.mp3");

		MMSDK.getInstance().showPayDialog(mGameScene.getDialogLayer(),
				"204");
	}
}
