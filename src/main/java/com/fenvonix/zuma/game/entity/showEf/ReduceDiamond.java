/*
 * Shows a one-shot popup sprite that grows from 0.2 to full size while easing 100 units upward
 * over 0.3 s, holds for 0.5 s, then fades out while shrinking back to 0.2 over 0.3 s. It detaches
 * itself through exit when the whole 1.1 s sequence ends. Callers position the group before
 * calling show, because the rise is computed from its current X and Y.
 */
package com.fenvonix.zuma.game.entity.showEf;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.DelayModifier;
import com.kk.entity.modifier.FadeOutModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.MoveModifier;
import com.kk.entity.modifier.ParallelEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.util.modifier.IModifier;
import com.kk.util.modifier.ease.EaseExponentialInOut;
import com.fenvonix.zuma.basic.PackerSprite;

public class ReduceDiamond extends ShowEf {

	private PackerSprite reduceDiamond;

	public ReduceDiamond(EntityGroup pParent) {
		super(pParent);
		initView();
		// The wrap size is taken after the sprite is attached, so the group's bounds match the
		// sprite.
		setWrapSize();
	}
	
	private void initView()
	{
		reduceDiamond = new PackerSprite("common_jian10zs", mVertexBufferObjectManager);
		attachChild(reduceDiamond);
		
		reduceDiamond.setScale(1f);
	}
	
	@Override
	public void show() {
		setAlpha(1.0f);
		ScaleModifier scale1=new ScaleModifier(0.2f, 0.2f, 1f);
		// The start and end X are equal, so only Y changes, rising 100 units.
		MoveModifier move1 = new MoveModifier(0.3f, getX(), getX(), getY(), getY()-100, EaseExponentialInOut.getInstance());
		ParallelEntityModifier parallel=new ParallelEntityModifier(scale1,move1);
		FadeOutModifier fadeOut=new FadeOutModifier(0.3f);
		ScaleModifier scale2=new ScaleModifier(0.3f, 1f, 0.2f);
		ParallelEntityModifier paralle2=new ParallelEntityModifier(fadeOut,scale2);
		SequenceEntityModifier sequence=new SequenceEntityModifier(showModifierListener,parallel,new DelayModifier(0.5f),paralle2);
		
		registerEntityModifier(sequence);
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
