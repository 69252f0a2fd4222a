/*
 * Keeps a button that turns background music on and off and stores the choice in OptionsAudioData.
 * Tile 0 means on and tile 1 means off. The constructor sets the tile from the stored flag, and
 * each click flips the tile, saves the new flag and pauses or plays the map track.
 */
package com.fenvonix.zuma.menu.entity.bottom;

import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.ScaleButtonSprite;
import com.fenvonix.zuma.res.AudRes;
import com.fenvonix.zuma.util.OptionsAudioData;

public class MusicButtonGroup extends PackerGroup implements ButtonSprite.OnClickListener {
	private ScaleButtonSprite btn_music;
	
	public MusicButtonGroup(Scene pScene) {
		super(pScene);
		initView();
		
		// Called after the button is attached, so the group's size fits it.
		setWrapSize();
		if(OptionsAudioData.isMusicOn(getActivity())){
			btn_music.setCurrentTileIndex(0);
		} else {
			btn_music.setCurrentTileIndex(1);
		}
	}
	
	private void initView(){
		btn_music = new ScaleButtonSprite(0, 0, "menu_btn_music", mVertexBufferObjectManager, this);
		attachChild(btn_music);
	}
	
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		AudRes.playSound("mfx/Button.mp3");
		// The current tile, not the stored flag, decides the new state, so the two must agree from
		// construction on.
		if(btn_music.getCurrentTileIndex() == 0){
			btn_music.setCurrentTileIndex(1);
			OptionsAudioData.setMusicOn(getActivity(), false);
			// The same track MenuScene plays on resume, so turning music off stops it at once.
			AudRes.pauseMusic("mfx/Map.mp3");
		} else {
			btn_music.setCurrentTileIndex(0);
			OptionsAudioData.setMusicOn(getActivity(), true);
			AudRes.playMusic("mfx/Map.mp3");
		}
	}
}
