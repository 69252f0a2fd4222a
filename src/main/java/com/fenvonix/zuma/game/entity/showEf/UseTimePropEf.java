/*
 * One-shot effect. On show, a sprite set to 0.2 scale is grown from 0.5 to 5 times over 0.3 s, and
 * the group detaches itself through exit when that scale finishes. The modifier runs on the child
 * sprite, so the group's own scale and alpha stay untouched.
 */
package com.fenvonix.zuma.game.entity.showEf;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.util.modifier.IModifier;
import com.fenvonix.zuma.basic.PackerSprite;

public class UseTimePropEf extends ShowEf {

	private PackerSprite circle;

	public UseTimePropEf(EntityGroup pParent) {
		super(pParent);
		initView();
		setWrapSize();
	}
	
	private void initView()
	{
		circle=new PackerSprite("timeStop", mVertexBufferObjectManager);
		attachChild(circle);
		circle.setScale(0.2f);
	}
	
	@Override
	public void show() {
		// The scale starts at 0.5, not the 0.2 set in initView, so that initial scale only applies
		// before this modifier runs.
		ScaleModifier step1 = new  ScaleModifier(0.3f,0.5f,5, showModifierListener);
		circle.registerEntityModifier(step1);
		super.show();
	}
	
	private IEntityModifier.IEntityModifierListener showModifierListener = new IEntityModifier.IEntityModifierListener() {
		
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			
			
		}
		
		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			
			exit();
			
		}
	};

}
