/*
 * Builds the 640 by 82 bottom bar of the game screen: a background, four prop buttons each drawn
 * over its own slot backing sprite, and a help button placed to the right of the last slot. The
 * group itself is the click listener for all five buttons. onClick sends prop presses to the game
 * scene's main layer along with the pressed button, while the help button plays a sound and opens
 * a help dialog on the scene's dialog layer. The constructor casts its scene to GameScene and
 * leaves every button disabled until setButtonsEnable(true) is called.
 */
package com.fenvonix.zuma.game.entity.bottom;

import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.fenvonix.zuma.basic.PackerButton;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.dialog.help.HelpPropDialog;
import com.fenvonix.zuma.game.GameScene;
import com.fenvonix.zuma.res.AudRes;

public class BottomGroup extends PackerGroup implements ButtonSprite.OnClickListener {
	
	private GameScene mGameScene;
	public ButtonSprite btnRainbowProp;
	public ButtonSprite btnTimePauseProp;
	public ButtonSprite btnBombProp;
	public ButtonSprite btnSortProp;
	

	
	public PackerButton btnHelp;

	private PackerSprite propSprite1;

	/**
	 * Pulls each slot after the first further left by this much per slot index: slot 2 lands at
	 * 187-13=174, slot 3 at 346-26=320 and slot 4 at 496-39=457.
	 */
	private int slotShift=13;
	private PackerSprite propSprite2;
	private PackerSprite propSprite3;
	private PackerSprite propSprite4;

	public BottomGroup(float pX, float pY, Scene pScene) {
		super(pX, pY, 640, 82, pScene);
		mGameScene = (GameScene) pScene;
		
		intView();
		// Buttons start disabled, so a caller must enable them once props may be used.
		setButtonsEnable(false);
	}

	private void intView() {
		PackerSprite bg = new PackerSprite("game_bg01", mVertexBufferObjectManager);
		attachChild(bg);
		
		
		
		 propSprite1 =new PackerSprite(33.0f, -14.0f, "game_dj_bg", mVertexBufferObjectManager);
		attachChild(propSprite1);
		
		// The button takes its slot's top-left so it overlays the backing attached just before it,
		// and the attach order keeps the button drawn above the backing.
		btnRainbowProp =new ButtonSprite(propSprite1.getX(), propSprite1.getY(), "game_dj201", mVertexBufferObjectManager, this);
		attachChild(btnRainbowProp);
		
		
		 propSprite2 =new PackerSprite(187-slotShift, -14.0f, "game_dj_bg", mVertexBufferObjectManager);
		attachChild(propSprite2);
		
	
		
		btnTimePauseProp =new ButtonSprite(propSprite2.getX(), propSprite2.getY(), "game_dj203", mVertexBufferObjectManager, this);
		attachChild(btnTimePauseProp);
		
		 propSprite3 =new PackerSprite(346-slotShift*2, -14.0f, "game_dj_bg", mVertexBufferObjectManager);
		 attachChild(propSprite3);
		btnBombProp =new ButtonSprite(propSprite3.getX(), propSprite3.getY(), "game_dj205", mVertexBufferObjectManager, this);
		 attachChild(btnBombProp);
		 
		 propSprite4 =new PackerSprite(496-slotShift*3, -14.0f, "game_dj_bg", mVertexBufferObjectManager); 
		 attachChild(propSprite4);
		btnSortProp =new ButtonSprite(propSprite4.getX(), propSprite4.getY(), "game_dj204", mVertexBufferObjectManager, this);
		attachChild(btnSortProp);


		// Placed 10 past the fourth slot's right edge and 32 below its top, so moving slot 4 also
		// moves the help button.
		btnHelp = new PackerButton(propSprite4.getRightX() + 10, propSprite4.getY() + 32, "wen_btn", mVertexBufferObjectManager, this);
		attachChild(btnHelp);
	}
	
	public void setButtonsEnable(boolean pEnabled){
		btnRainbowProp.setEnabled(pEnabled);
		btnTimePauseProp.setEnabled(pEnabled);
		btnBombProp.setEnabled(pEnabled);
		btnSortProp.setEnabled(pEnabled);
		btnHelp.setEnabled(pEnabled);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Matches by identity against the stored fields; a button that is none of the five falls
		// through and does nothing.
		if(pButtonSprite == btnRainbowProp){
			mGameScene.getGameMainLayer().onUseRainbowProp(btnRainbowProp);
		}else if(pButtonSprite == btnTimePauseProp){
			mGameScene.getGameMainLayer().onUseTimePauseProp(btnTimePauseProp);
		}else if(pButtonSprite == btnBombProp){
			mGameScene.getGameMainLayer().onUseBombProp(btnBombProp);
		}else if(pButtonSprite == btnSortProp){
			mGameScene.getGameMainLayer().onUseSortProp(btnSortProp);
		}else if (pButtonSprite == btnHelp) {
			AudRes.playSound("mfx/Button.mp3");
			new HelpPropDialog(mGameScene.getDialogLayer()).show();
		}
	}

}
