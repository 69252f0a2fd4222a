package com.kk.entity.modifier;

import com.kk.entity.IEntity;
import com.kk.util.modifier.ease.IEaseFunction;

/**
 * Stand-in of the engine's modifier that turns an entity, in degrees.
 */
public class RotationModifier extends SingleValueSpanModifier {
	public RotationModifier(float pDuration, float pFrom, float pTo) {
		this(pDuration, pFrom, pTo, null, null);
	}

	public RotationModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
		this(pDuration, pFrom, pTo, pListener, null);
	}

	public RotationModifier(float pDuration, float pFrom, float pTo, IEaseFunction pEaseFunction) {
		this(pDuration, pFrom, pTo, null, pEaseFunction);
	}

	public RotationModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pDuration, pFrom, pTo, pListener, pEaseFunction);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue) {
		pItem.setRotation(pValue);
	}

	@Override
	public RotationModifier deepCopy() {
		return new RotationModifier(mDuration, mFromValue, mToValue, null, mEaseFunction).withListenersOf(this);
	}
}
