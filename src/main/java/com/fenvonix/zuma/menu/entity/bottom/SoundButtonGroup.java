/*
 * Keeps a button that turns sound effects on and off and stores the choice in OptionsAudioData.
 * Tile 0 means on and tile 1 means off, and the starting tile comes from the stored flag. A click
 * only flips the tile and saves the flag; it starts or stops no audio itself.
 */
package com.fenvonix.zuma.menu.entity.bottom;

import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.ScaleButtonSprite;
import com.fenvonix.zuma.res.AudRes;
import com.fenvonix.zuma.util.OptionsAudioData;

public class SoundButtonGroup extends PackerGroup implements ButtonSprite.OnClickListener{
	private ScaleButtonSprite btn_sound;
	
	public SoundButtonGroup(Scene pScene) {
		super(pScene);
		initView();
		
		setWrapSize();
		if(OptionsAudioData.isSoundOn(getActivity())){
			btn_sound.setCurrentTileIndex(0);
		} else {
			btn_sound.setCurrentTileIndex(1);
		}
	}
	
	private void initView(){
		btn_sound = new ScaleButtonSprite(0, 0, "menu_btn_sound", mVertexBufferObjectManager, this);
		attachChild(btn_sound);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The click sound is requested before the flag changes.
		AudRes.playSound("mfx/Button.mp3");
		// The tile shown, not the stored flag, decides which way the toggle goes.
		if(btn_sound.getCurrentTileIndex() == 0){
			btn_sound.setCurrentTileIndex(1);
			OptionsAudioData.setSoundOn(getActivity(), false);
		} else {
			btn_sound.setCurrentTileIndex(0);
			OptionsAudioData.setSoundOn(getActivity(), true);
		}
	}
}
