/*
 * Floating score popup made of an add sign sprite followed by a number. show sets the number and
 * recentres the group on the given point. It then rises 50 units in 0.3 s, fades over 0.3 s, and
 * detaches itself through exit when the sequence ends.
 */
package com.fenvonix.zuma.game.entity.showEf;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.FadeOutModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.MoveYModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.util.modifier.IModifier;
import com.fenvonix.zuma.basic.NumberGroup1;
import com.fenvonix.zuma.basic.PackerSprite;

public class ScoreEfNum extends ShowEf {

	private NumberGroup1 num_addScore;

	public ScoreEfNum(EntityGroup pParent) {
		super(pParent);
		initView();
		setWrapSize();
	}
	
	
	private void initView()
	{
		PackerSprite addSprite=new PackerSprite("score_ef_add", mVertexBufferObjectManager);
		attachChild(addSprite);
		// The number starts at the add sprite's right edge, so the two read as one label.
		num_addScore=new NumberGroup1(addSprite.getRightX(), 0, "score_ef_num",0, getScene());
		attachChild(num_addScore);
	
	}
	
	public void updateNum(int pNum){
		num_addScore.setNum(String.valueOf(pNum));
		// Bounds are recomputed because the digit count changes the width, and show centres the
		// group using these bounds.
		setWrapSize();
	}
	
	
	public void show(float pCentreX,float pCentreY,int pNum){
		setAlpha(1.0f);
		float pDuration = 0.3f;
		updateNum(pNum);
		setCentrePosition(pCentreX, pCentreY);
		// The start Y is read after centring, so the rise begins at the requested point.
		MoveYModifier stept1 = new MoveYModifier(pDuration, getY(), getY()-50);
		FadeOutModifier stept2 = new FadeOutModifier(pDuration);
		SequenceEntityModifier stept4 = new  SequenceEntityModifier(iEntityModifierListener, stept1, stept2);
		registerEntityModifier(stept4);
		super.show();
	}
	
	private IEntityModifier.IEntityModifierListener iEntityModifierListener = new IEntityModifier.IEntityModifierListener() {
		
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		
		}
		
		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			exit();
		}
	};

}
