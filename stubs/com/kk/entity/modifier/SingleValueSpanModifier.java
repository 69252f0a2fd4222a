package com.kk.entity.modifier;

import com.kk.entity.IEntity;
import com.kk.util.modifier.ease.EaseLinear;
import com.kk.util.modifier.ease.IEaseFunction;

/**
 * Stand-in of the engine's modifier that moves one value from a start to an end along a curve.
 */
public abstract class SingleValueSpanModifier extends EntityModifier {
	protected final float mFromValue;
	protected final float mToValue;
	protected final IEaseFunction mEaseFunction;

	protected SingleValueSpanModifier(float pDuration, float pFromValue, float pToValue, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pDuration, pListener);
		mFromValue = pFromValue;
		mToValue = pToValue;
		mEaseFunction = pEaseFunction != null ? pEaseFunction : EaseLinear.getInstance();
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentageDone) {
		float percentage = pPercentageDone >= 1 ? 1 : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * percentage);
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}
