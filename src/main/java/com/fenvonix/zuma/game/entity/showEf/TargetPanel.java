/*
 * Builds the level goal panel and animates it away. The constructor reads the game mode, level,
 * target score and time from the scene's player data, so the layout is fixed at construction. A
 * time-score level shows the target score and a timer side by side with one tip, and a pass-score
 * level shows only the centred target score with another tip. show fades the panel in while
 * dropping it 30 units, waits 2 s, then moves it toward the given point while shrinking it to 0.4.
 * When that sequence ends the panel detaches itself and notifies the optional listener.
 */
package com.fenvonix.zuma.game.entity.showEf;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.DelayModifier;
import com.kk.entity.modifier.FadeInModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.MoveModifier;
import com.kk.entity.modifier.MoveYModifier;
import com.kk.entity.modifier.ParallelEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.util.modifier.IModifier;
import com.kk.util.modifier.ease.EaseBackInOut;
import com.fenvonix.zuma.basic.NumberGroup1;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.game.GameScene;
import com.fenvonix.zuma.game.LevelConstant;
import com.fenvonix.zuma.game.entity.top.TargetScoreGroup;
import com.fenvonix.zuma.game.entity.top.TimerGroup;
import com.fenvonix.zuma.res.AudRes;

public class TargetPanel extends ShowEf implements IEntityModifier.IEntityModifierListener {

	private PackerSprite mTipTxt;

	private TargetScoreGroup mTargetScoreGroup;
	private TimerGroup mTimerGroup;

	private GameScene mGameScene;
	private int gameMode;

	public TargetPanel(float pX, float pY, EntityGroup pParent) {
		super(pX, pY, 544, 229, pParent);

		// The cast requires the parent group to belong to a GameScene.
		mGameScene = (GameScene) pParent.getScene();
		gameMode = mGameScene.getVo_PlayerData().getGameMode();
		initView();
	}

	
	private void initView() {
		PackerSprite bg = new PackerSprite("game_passTarget_",mVertexBufferObjectManager);
		attachChild(bg);
		
		NumberGroup1 numLevel=new NumberGroup1("num_dixg", mGameScene);
		attachChild(numLevel);
		numLevel.setNum(String.valueOf(mGameScene.getVo_PlayerData().getLevel()));
		// Fixed position inside the 544 by 229 panel.
		numLevel.setCentrePosition(345, 33);

		if (gameMode == LevelConstant.GAME_MODE_TIME_SCORE) {
			mTargetScoreGroup = new TargetScoreGroup(145, 117, getScene());
			attachChild(mTargetScoreGroup);
			mTargetScoreGroup.updateTarget(mGameScene.getVo_PlayerData().getTargetScore());
			mTimerGroup = new TimerGroup(0, 117, getScene());
			// The timer mirrors the target score, with its right edge 145 in from the panel's
			// right, which puts it at X 399 for this width.
			mTimerGroup.setRightPositionX(getWidth() - 145);
			attachChild(mTimerGroup);

			mTimerGroup.updateTime(mGameScene.getVo_PlayerData().getTimeSecond());
			
			mTipTxt = new PackerSprite(0, 71, "game_passTarget_txt1",mVertexBufferObjectManager);
			mTipTxt.setCentrePositionX(getWidthHalf());
			attachChild(mTipTxt);
		} else if (gameMode == LevelConstant.GAME_MODE_PASS_SCORE) {
			mTargetScoreGroup = new TargetScoreGroup(0, 117, getScene());
			mTargetScoreGroup.setCentrePositionX(getWidthHalf());
			attachChild(mTargetScoreGroup);
			mTargetScoreGroup.updateTarget(mGameScene.getVo_PlayerData().getTargetScore());
			
			mTipTxt = new PackerSprite(0, 71, "game_passTarget_txt2",mVertexBufferObjectManager);
			mTipTxt.setCentrePositionX(getWidthHalf());
			attachChild(mTipTxt);
		}
		// The panel starts fully transparent and only the fade-in in show makes it visible.
		setAlpha(0f);
	}
	
	public void show(float pToX,float pToY){
		// First stage, 0.4 s: fade in and move down 30 with a back ease. Its listener plays a
		// sound when the stage starts.
		ParallelEntityModifier parallelEntityModifier1 = new ParallelEntityModifier(inModifierListener , new FadeInModifier(0.4f), new MoveYModifier(0.4f, getY(), getY()+30,EaseBackInOut.getInstance()));
		// Both stages are built before either runs, so the second stage starts from getY()+30, the
		// Y where the first stage ends. It lasts 0.5 s.
		ParallelEntityModifier parallelEntityModifier2 = new ParallelEntityModifier(moveModifierListener , new MoveModifier(0.5f, getX(), pToX, getY()+30, pToY), new ScaleModifier(0.5f, 1, 0.4f));
		// The panel itself listens for the end of the whole 2.9 s sequence.
		SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(this, parallelEntityModifier1, new DelayModifier(2), parallelEntityModifier2);
		registerEntityModifier(sequenceEntityModifier);
		super.show();
	}
	
	private IEntityModifier.IEntityModifierListener inModifierListener = new IEntityModifier.IEntityModifierListener() {
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			AudRes.playSound("mfx/Fog.mp3");
		}
		
		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

		}
	};
	
	private IEntityModifier.IEntityModifierListener moveModifierListener = new IEntityModifier.IEntityModifierListener() {
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			AudRes.playSound("mfx/Fog.mp3");
		}
		
		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

		}
	};
	
	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		// exit runs before the callback, so the panel is already detached when the listener is
		// told.
		exit();
		if(onGameTargetTipListener != null){ onGameTargetTipListener.onGameTargetTipPlayEnd(); }
	}
	/**
	 * Optional; when it is null the end of the animation is not reported.
	 */
	private IOnGameTargetTipListener onGameTargetTipListener;

	public IOnGameTargetTipListener getOnGameTargetTipListener() {
		return onGameTargetTipListener;
	}

	public void setOnGameTargetTipListener(IOnGameTargetTipListener pOnGameTargetTipListener) {
		onGameTargetTipListener = pOnGameTargetTipListener;
	}

	public interface IOnGameTargetTipListener {
		public void onGameTargetTipPlayEnd();
	}
}
