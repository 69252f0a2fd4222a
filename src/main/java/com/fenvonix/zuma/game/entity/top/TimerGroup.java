/*
 * Counts the level time down once a second and shows it as zero-padded minutes and seconds.
 * startGame loads the starting seconds from the scene's player data and registers a repeating
 * one-second timer. Each tick lowers the shared sceond field and redraws it until it drops below
 * zero; then the timer is removed and the main layer's onTimeOver runs. pauseGame and resumeGame
 * remove and re-add the timer, while setPauseTime leaves it registered but makes ticks skip the
 * decrement.
 */
package com.fenvonix.zuma.game.entity.top;

import com.kk.engine.handler.timer.ITimerCallback;
import com.kk.engine.handler.timer.TimerHandler;
import com.kk.entity.scene.Scene;
import com.fenvonix.zuma.basic.NumberGroup1;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.game.GameScene;
import com.fenvonix.zuma.res.AudRes;

public class TimerGroup extends PackerGroup {
	private NumberGroup1 numMinute;
	private NumberGroup1 numSecond;
	private PackerGroup numGroup;

	private PackerSprite maohaoSprite;

	private TimerHandler countdownTimerHandler;
	private int sceond;// count down timer

	private GameScene mGameScene;
	private boolean isPauseTime;
	private boolean isTimeReadyOver;

	public boolean isTimeReadyOver() {
		return isTimeReadyOver;
	}

	public int getSceond() {
		return sceond;
	}

	public boolean isPauseTime() {
		return isPauseTime;
	}

	public void setPauseTime(boolean isPauseTime) {
		this.isPauseTime = isPauseTime;
	}

	public TimerGroup(float pX, float pY, Scene pScene) {
		super(pX, pY, 0, 0, pScene);
		// The cast requires the scene to be a GameScene and throws ClassCastException for any
		// other scene.
		mGameScene = (GameScene) pScene;
		initView();
		setWrapSize();

		countdownTimerHandler = new TimerHandler(1f, true, timerCallback);
	}

	private void initView() {
		PackerSprite bg = new PackerSprite("game_icon_bg",
				mVertexBufferObjectManager);
		attachChild(bg);

		PackerSprite timerIcon = new PackerSprite(21, 11, "game_icon_timer",
				mVertexBufferObjectManager);
		attachChild(timerIcon);

		numGroup = new PackerGroup(0, 54, 70, 25, getScene());
		attachChild(numGroup);

		numMinute = new NumberGroup1(0, 0, "num_white", 0, getScene());
		numGroup.attachChild(numMinute);

		maohaoSprite = new PackerSprite("num_white",
				mVertexBufferObjectManager);
		// Tile 10 of the digit strip is drawn between the minute and second numbers.
		maohaoSprite.setCurrentTileIndex(10);
		numGroup.attachChild(maohaoSprite);

		numSecond = new NumberGroup1(0, 0, "num_white", 0, getScene());
		numGroup.attachChild(numSecond);

		numMinute.setNum("00");
		// Each piece starts 2 units left of the previous piece's right edge, and the wrapped group
		// is then centred at X 44.
		maohaoSprite.setX(numMinute.getRightX() - 2);
		numSecond.setNum("00");
		numSecond.setX(maohaoSprite.getRightX() - 2);

		numGroup.setWrapSize();
		numGroup.setCentrePositionX(44);
	}

	public void updateTime(int pSecond) {
		this.sceond = pSecond;
		// Example: 125 seconds gives 2 minutes and 5 seconds, shown as 02 and 05.
		int minutes = pSecond / 60;
		int seconds = pSecond % 60;
		if (minutes < 10) {
			numMinute.setNum("0" + minutes);
		} else {
			numMinute.setNum(minutes + "");
		}
		if (seconds < 10) {
			numSecond.setNum("0" + seconds);
			// This holds from 5 down to 0 with no minutes left, so the sound and red warning frame
			// fire on each of those six ticks.
			if (minutes == 0 && seconds < 6) {
				isTimeReadyOver = true;
				AudRes.playSound("mfx/Countdown.mp3");
				mGameScene.getRedWarnFrame().show();
			}
		} else {
			numSecond.setNum(seconds + "");
		}
	}

	public void onTimeOver() {
		mGameScene.getGameMainLayer().onTimeOver();
	}

	public void startGame() {
		updateTime(mGameScene.getVo_PlayerData().getTimeSecond());
		registerUpdateHandler(countdownTimerHandler);
	}

	public void pauseGame() {
		unregisterUpdateHandler(countdownTimerHandler);
	}

	public void resetGame() {

	}

	public void resumeGame() {
		registerUpdateHandler(countdownTimerHandler);
	}

	public void endGame() {

	}

	private ITimerCallback timerCallback = new ITimerCallback() {

		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			if (!isPauseTime) {
				sceond -= 1;
				// Zero is still drawn; the next tick makes sceond -1 and ends the round.
				if (sceond >= 0) {
					updateTime(sceond);
				} else {
					unregisterUpdateHandler(countdownTimerHandler);
					onTimeOver();
				}
			}
		}
	};
}
