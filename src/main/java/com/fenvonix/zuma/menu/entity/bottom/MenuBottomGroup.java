/*
 * Builds the 640 by 163 bottom bar of the menu: background, help button, sound and music toggles,
 * and the turret button. It listens for clicks only on the help and turret buttons, while the two
 * toggles handle their own. Each click it receives plays the button sound, then the turret button
 * asks MenuLayer to show the turret selection and the help button opens a HelpPropDialog.
 */
package com.fenvonix.zuma.menu.entity.bottom;

import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.dialog.help.HelpPropDialog;
import com.fenvonix.zuma.menu.layer.MenuLayer;
import com.fenvonix.zuma.res.AudRes;

public class MenuBottomGroup extends PackerGroup implements ButtonSprite.OnClickListener{
	private MenuLayer mMenuLayer;
	private ButtonSprite btnHelp;
	private ButtonSprite btnTurret;
	
	public MenuBottomGroup(Scene pScene, MenuLayer pMenuLayer) {
		super(0, 0, 640, 163, pScene);
		
		mMenuLayer = pMenuLayer;
		initView();
	}

	private void initView() {
		PackerSprite bg = new PackerSprite("home_bg02", mVertexBufferObjectManager);
		attachChild(bg);
		
		btnHelp = new ButtonSprite(51, 66, "menu_btn_help", mVertexBufferObjectManager, this);
		attachChild(btnHelp);

		SoundButtonGroup mSoundButtonGroup = new SoundButtonGroup(getScene());
		// Positioned after construction, since each toggle sizes itself from its button.
		mSoundButtonGroup.setPosition(177, 75);
		attachChild(mSoundButtonGroup);
		
		MusicButtonGroup mMusicButtonGroup = new MusicButtonGroup(getScene());
		mMusicButtonGroup.setPosition(294, 75);
		attachChild(mMusicButtonGroup);
		
		btnTurret = new ButtonSprite(465, 12, "menu_btn_turret", mVertexBufferObjectManager, this);
		attachChild(btnTurret);
	}
	
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		AudRes.playSound("mfx/Button.mp3");
		// One listener serves both buttons, so the source is told apart by reference; each help
		// click creates a new HelpPropDialog.
		if(pButtonSprite == btnTurret){
			//Do Turret
			mMenuLayer.turretSelectDialogShow();
		} else if(pButtonSprite == btnHelp){
			// Do Help
			new HelpPropDialog(mMenuLayer).show();
		}
	}
}
