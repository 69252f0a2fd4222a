package com.kk.entity.modifier;

import com.kk.entity.IEntity;
import com.kk.util.modifier.ease.IEaseFunction;

/**
 * Stand-in of the engine's modifier that scales an entity.
 */
public class ScaleModifier extends SingleValueSpanModifier {
	public ScaleModifier(float pDuration, float pFrom, float pTo) {
		this(pDuration, pFrom, pTo, null, null);
	}

	public ScaleModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
		this(pDuration, pFrom, pTo, pListener, null);
	}

	public ScaleModifier(float pDuration, float pFrom, float pTo, IEaseFunction pEaseFunction) {
		this(pDuration, pFrom, pTo, null, pEaseFunction);
	}

	public ScaleModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pDuration, pFrom, pTo, pListener, pEaseFunction);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue) {
		pItem.setScale(pValue);
	}

	@Override
	public ScaleModifier deepCopy() {
		return new ScaleModifier(mDuration, mFromValue, mToValue, null, mEaseFunction).withListenersOf(this);
	}
}
