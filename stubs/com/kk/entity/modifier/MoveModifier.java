package com.kk.entity.modifier;

import com.kk.entity.IEntity;
import com.kk.util.modifier.ease.EaseLinear;
import com.kk.util.modifier.ease.IEaseFunction;

/**
 * Stand-in of the engine's move: x and y from a start to an end along a curve.
 */
public class MoveModifier extends EntityModifier {
	protected final float mFromX;
	protected final float mToX;
	protected final float mFromY;
	protected final float mToY;
	protected final IEaseFunction mEaseFunction;

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null, null);
	}

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEntityModifierListener pListener) {
		this(pDuration, pFromX, pToX, pFromY, pToY, pListener, null);
	}

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction pEaseFunction) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null, pEaseFunction);
	}

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pDuration, pListener);
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
		mEaseFunction = pEaseFunction != null ? pEaseFunction : EaseLinear.getInstance();
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentageDone) {
		float percentage = pPercentageDone >= 1 ? 1 : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		onSetPosition(pItem, mFromX + (mToX - mFromX) * percentage, mFromY + (mToY - mFromY) * percentage);
	}

	protected void onSetPosition(IEntity pItem, float pX, float pY) {
		pItem.setPosition(pX, pY);
	}

	@Override
	public MoveModifier deepCopy() {
		return new MoveModifier(mDuration, mFromX, mToX, mFromY, mToY, null, mEaseFunction).withListenersOf(this);
	}
}
