/*
 * Plays a combo popup made of a combo count with an icon to its right, a score centred under the
 * icon, and a light sprite behind the icon. show lays out the numbers, centres the group on the
 * given point at one fifth scale, then grows it, raises it 150 and fades it in sequence, and it
 * detaches itself through exit when that sequence ends. The light runs its own grow animation,
 * which hides it when finished.
 */
package com.fenvonix.zuma.game.entity.showEf;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.FadeOutModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.MoveYModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.util.modifier.IModifier;
import com.fenvonix.zuma.basic.NumberGroup1;
import com.fenvonix.zuma.basic.PackerSprite;

public class CobomEfNum extends ShowEf {

	private PackerSprite cobomIcon;
	private NumberGroup1 cobomNum;
	private PackerSprite lightEf;
	private NumberGroup1 scoreNum;

	public CobomEfNum(EntityGroup pParent) {
		super(pParent);
		
		initView();
	}

	
	
	
	private void initView(){
		
		cobomIcon=new PackerSprite("lianji", mVertexBufferObjectManager);
		attachChild(cobomIcon);
		cobomNum=new NumberGroup1("cobom_ef_num", getScene());
		cobomNum.setBottomPositionY(cobomIcon.getBottomY());
		attachChild(cobomNum);
		// The score row sits 2 below the icon's bottom, so it is laid out under the combo row.
		scoreNum=new NumberGroup1(0, cobomIcon.getBottomY()+2, "cobom_ef_num", 0, getScene());
		attachChild(scoreNum);
		
		lightEf=new PackerSprite("fruitLight", mVertexBufferObjectManager);
		attachChild(lightEf);
		// The light starts at zero scale and only becomes visible through the grow run in show.
		lightEf.setScale(0.0f);
	}
	
	private void updateNum(int cobom,int score){
		
		cobomNum.setNum(cobom+"");
		// The icon follows the count's right edge, so its X depends on how many digits setNum
		// produced. The score and the light are then centred on the icon, which is why this order
		// is needed.
		cobomIcon.setX(cobomNum.getRightX()+2);
		scoreNum.setNum(score+"");
		scoreNum.setCentrePositionX(cobomIcon.getCentreX());
		
		lightEf.setCentrePosition(cobomIcon.getCentreX(), cobomIcon.getCentreY());
		
		// Bounds are recomputed from the children after the relayout. The group is then shrunk to
		// 0.2 to match the start value of the grow step in show.
		setWrapSize();
		setScale(0.2f);
	}
	
	
	
	public void show(float pCentreX,float pCentreY,int cobom,int score){
		setAlpha(1.0f);
		float pDuration = 0.3f;
		updateNum(cobom, score);	
		setCentrePosition(pCentreX, pCentreY);
		// The rise is computed from the Y set on the line above, so setCentrePosition has to run
		// first.
		MoveYModifier stept1 = new MoveYModifier(pDuration, getY(), getY()-150);
		FadeOutModifier stept2 = new FadeOutModifier(pDuration+0.1f);
		ScaleModifier stept3 = new ScaleModifier(0.2f,0.2f, 1f);
		// The steps take 0.2 s to grow, 0.3 s to rise and 0.4 s to fade, and the listener calls
		// exit only after all three are done.
		SequenceEntityModifier stept5 = new  SequenceEntityModifier(iEntityModifierListener,stept3, stept1, stept2);
		registerEntityModifier(stept5);
		
		SequenceEntityModifier modifier1 = new SequenceEntityModifier(entityModifierListener, new ScaleModifier(0.2f,0.2f,1f));
		lightEf.setVisible(true);
		lightEf.registerEntityModifier(modifier1);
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
	private IEntityModifier.IEntityModifierListener entityModifierListener = new IEntityModifier.IEntityModifierListener() {
		
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	
		}
		
		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			lightEf.setVisible(false);
		}
	};

	

}
