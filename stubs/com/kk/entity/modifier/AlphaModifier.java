package com.kk.entity.modifier;

import com.kk.entity.IEntity;
import com.kk.util.modifier.ease.IEaseFunction;

/**
 * Stand-in of the engine's modifier that changes an entity's alpha.
 */
public class AlphaModifier extends SingleValueSpanModifier {
	public AlphaModifier(float pDuration, float pFrom, float pTo) {
		this(pDuration, pFrom, pTo, null, null);
	}

	public AlphaModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
		this(pDuration, pFrom, pTo, pListener, null);
	}

	public AlphaModifier(float pDuration, float pFrom, float pTo, IEaseFunction pEaseFunction) {
		this(pDuration, pFrom, pTo, null, pEaseFunction);
	}

	public AlphaModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pDuration, pFrom, pTo, pListener, pEaseFunction);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue) {
		pItem.setAlpha(pValue);
	}

	@Override
	public AlphaModifier deepCopy() {
		return new AlphaModifier(mDuration, mFromValue, mToValue, null, mEaseFunction).withListenersOf(this);
	}
}
