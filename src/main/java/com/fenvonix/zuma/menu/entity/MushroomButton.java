/*
 * Draws one level node on the menu map, a 100 by 120 group, and sets its look from how far the
 * player has unlocked. The constructor layers the wave, lighting, shadow, mushroom, level number
 * and three stars, then initStates shows the number and applies the open level. A level below the
 * open level shows earned stars with no animation, the level equal to it pulses and bobs, and a
 * higher one stays locked. Touches go through a ClickDetector, and a click on an unlocked node
 * starts GameScene for its level.
 */
package com.fenvonix.zuma.menu.entity;

import com.kk.content.SceneBundle;
import com.kk.entity.modifier.DelayModifier;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.MoveYModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.scene.Scene;
import com.kk.input.touch.TouchEvent;
import com.kk.input.touch.detector.ClickDetector;
import com.fenvonix.zuma.basic.NumberGroup1;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.game.GameScene;
import com.fenvonix.zuma.res.AudRes;
import com.fenvonix.zuma.util.DataUtil;

public class MushroomButton extends PackerGroup implements ClickDetector.IClickDetectorListener {
	private NumberGroup1 levelNum;
	private int level;
	/**
	 * Read only once, in initStates; later calls to updateOpenLevel pass their own value.
	 */
	private int levelOpen;
	private PackerSprite mushroom;
	private PackerSprite shadow;
	private PackerSprite waveLight;
	private PackerSprite lighting;
	private PackerSprite[] stars = new PackerSprite[3];
	private ClickDetector mClickDetector;
	/**
	 * Only ever set to true, so calling updateOpenLevel with a lower value never locks a node
	 * again.
	 */
	private boolean isLevelOpen = false;
	public MushroomButton(float pX, float pY, Scene pScene, int pLevel, int pLevelOpen) {
		super(pX, pY, 100, 120, pScene);
		this.level = pLevel;
		this.levelOpen = pLevelOpen;
		setIgnoreTouch(false);
		mClickDetector = new ClickDetector(200, this);
		initView();
		initStates();
	}
	
	public int getLevel() {
		return level;
	}

	private void initView(){
		// Attach order is draw order, so the wave and lighting sit behind the shadow, the mushroom
		// and the number.
		waveLight = new PackerSprite(11, 46, "wave", mVertexBufferObjectManager);
		waveLight.setDisplay(false);
		attachChild(waveLight);
		
		lighting = new PackerSprite(19.5f, 53, "lighting", mVertexBufferObjectManager);
		lighting.setDisplay(false);
		attachChild(lighting);
		
		shadow = new PackerSprite(15, 62, "mushroom_shadow", mVertexBufferObjectManager);
		attachChild(shadow);
		
		mushroom = new PackerSprite(23, 35, "mushroom", mVertexBufferObjectManager);
		attachChild(mushroom);
		
		levelNum  = new NumberGroup1(41, 32, "pass", -3, getScene());
		levelNum.setCentrePositionX(50.5f);
		attachChild(levelNum);
		
		// Left, top-middle and right stars; updatePassStar greys them from the right.
		stars[0] = new PackerSprite(15, 20, "xiaoxx", mVertexBufferObjectManager);
		stars[0].setDisplay(false);
		
		attachChild(stars[0]);
		
		stars[1] = new PackerSprite(40, 8, "xiaoxx", mVertexBufferObjectManager);
		stars[1].setDisplay(false);
		
		attachChild(stars[1]);
		
		stars[2] = new PackerSprite(64, 20, "xiaoxx", mVertexBufferObjectManager);
		stars[2].setDisplay(false);
		
		attachChild(stars[2]);
	}
	
	private void initStates(){
		// Re-centred after the digits are set, because the group's width depends on the text, e.g.
		// "12" is wider than "5".
		levelNum.setNum(level + "");
		levelNum.setCentrePositionX(50.5f);
		updateOpenLevel(levelOpen);
	}
	
	/**
	 * For level 5: an open level of 7 marks it passed with stars and no animation, 5 makes it the
	 * animated current node, and 3 changes nothing.
	 */
	public void updateOpenLevel(int pLevelOpen){
		// 上一关通过 才能点击
		if(pLevelOpen > this.level){
			isLevelOpen = true;
			mushroom.setCurrentTileIndex(1);
			stars[0].setDisplay(true);
			stars[1].setDisplay(true);
			stars[2].setDisplay(true);
			updatePassStar();
			stopAciton();
		} else if(pLevelOpen == this.level){
			isLevelOpen = true;
			mushroom.setCurrentTileIndex(1);
			action();
		}
	}

	private void updatePassStar() {
		int starNum = DataUtil.getPassStar(getActivity(), level);
		// A count of 3 keeps all three stars on tile 0, 2 greys the right one, and 1 or less greys
		// the right and middle ones; the left star never changes.
		if(starNum < 3){
			stars[2].setCurrentTileIndex(1);
			if(starNum < 2){
				stars[1].setCurrentTileIndex(1);
			}
		}
	}
	
	private void action(){
		// Clearing first keeps repeated calls from stacking loops and resets the mushroom to y 35
		// before its bob range is read.
		stopAciton();
		// Wave pulse: scale 1.3 to 2 in 0.1 s, back in 0.2 s, then a 0.2 s pause, so 0.5 s per
		// loop.
		ScaleModifier waveLightStep1 = new ScaleModifier(0.1f, 1.3f, 2f);
		ScaleModifier waveLightStep2 = new ScaleModifier(0.2f, 2f, 1.3f);
		DelayModifier delayModifierWaveLight = new DelayModifier(0.2f);
		SequenceEntityModifier waveSequence = new SequenceEntityModifier(waveLightStep1, waveLightStep2, delayModifierWaveLight);
		
		LoopEntityModifier waveLoop = new LoopEntityModifier(waveSequence);
		waveLight.registerEntityModifier(waveLoop);
		waveLight.setDisplay(true);
		
		// Lighting runs its own copy of the pulse instead of sharing the wave's modifier instance.
		LoopEntityModifier mletModifier = waveLoop.deepCopy();
		lighting.registerEntityModifier(mletModifier);
		lighting.setDisplay(true);
		
		// Bob cycle: up 10 px in 0.8 s, down in 0.8 s, then a 0.5 s pause, so 2.1 s per loop,
		// starting from the resting y that stopAciton restores.
		float y = mushroom.getY();
		MoveYModifier mushroomStrp1 = new MoveYModifier(0.8f, y, y - 10);  
		MoveYModifier mushroomStrp2 = new MoveYModifier(0.8f, y - 10, y);  
		DelayModifier delayModifier = new DelayModifier(0.5f);
		
		SequenceEntityModifier bobSequence = new SequenceEntityModifier(mushroomStrp1, mushroomStrp2, delayModifier);
				
		LoopEntityModifier mLETransY = new LoopEntityModifier(bobSequence);
		mushroom.registerEntityModifier(mLETransY);
		
		levelNum.registerEntityModifier(mLETransY.deepCopy());
		
	}
	
	private void stopAciton(){
		mushroom.clearEntityModifiers();
		levelNum.clearEntityModifiers();
		// Back to their initView spots, as a bob may have been cut off midway.
		mushroom.setY(35);
		levelNum.setY(32);
		
		waveLight.clearEntityModifiers();
		waveLight.setDisplay(false);
		
		lighting.clearEntityModifiers();
		lighting.setDisplay(false);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		this.mClickDetector.onTouchEvent(pSceneTouchEvent);
		// Every touch in the area is consumed, even on a locked node; onClick then ignores it.
		return true;
	}
	
	@Override
	public void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY) {
		if(isLevelOpen){
			AudRes.playSound("mfx/Button.mp3");
			SceneBundle bundle = new SceneBundle();
			// GameScene receives the level under "level" and this node's scene under "menu_scene".
			bundle.putIntExtra("level", level);
			bundle.putObjectExtra("menu_scene", getScene());
			getScene().startScene(GameScene.class, bundle);
		}
	}
}
