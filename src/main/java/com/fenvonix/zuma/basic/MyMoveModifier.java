package com.fenvonix.zuma.basic;

import com.kk.entity.IEntity;
import com.kk.entity.modifier.MoveModifier;

/**
 * A move whose start and end are the entity's centre rather than its corner; the turret's recoil
 * uses it.
 */
public class MyMoveModifier extends MoveModifier {
	public MyMoveModifier(float pDuration, float pFromCentreX, float pToCentreX, float pFromCentreY, float pToCentreY) {
		super(pDuration, pFromCentreX, pToCentreX, pFromCentreY, pToCentreY);
	}

	@Override
	protected void onSetPosition(IEntity pItem, float pCentreX, float pCentreY) {
		pItem.setCentrePosition(pCentreX, pCentreY);
	}

	@Override
	public MyMoveModifier deepCopy() {
		return new MyMoveModifier(mDuration, mFromX, mToX, mFromY, mToY).withListenersOf(this);
	}
}
