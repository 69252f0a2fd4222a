package com.kk.entity.modifier;

import com.kk.entity.IEntity;
import com.kk.util.modifier.ease.IEaseFunction;

/**
 * Stand-in of the engine's modifier that moves an entity's y.
 */
public class MoveYModifier extends SingleValueSpanModifier {
	public MoveYModifier(float pDuration, float pFrom, float pTo) {
		this(pDuration, pFrom, pTo, null, null);
	}

	public MoveYModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
		this(pDuration, pFrom, pTo, pListener, null);
	}

	public MoveYModifier(float pDuration, float pFrom, float pTo, IEaseFunction pEaseFunction) {
		this(pDuration, pFrom, pTo, null, pEaseFunction);
	}

	public MoveYModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pDuration, pFrom, pTo, pListener, pEaseFunction);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue) {
		pItem.setY(pValue);
	}

	@Override
	public MoveYModifier deepCopy() {
		return new MoveYModifier(mDuration, mFromValue, mToValue, null, mEaseFunction).withListenersOf(this);
	}
}
