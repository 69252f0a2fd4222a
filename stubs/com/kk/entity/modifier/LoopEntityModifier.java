package com.kk.entity.modifier;

import com.kk.entity.IEntity;

/**
 * Stand-in of the engine's loop: repeats its modifier forever.
 */
public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier pModifier) {
		super(Float.POSITIVE_INFINITY, null);
		mModifier = pModifier;
	}

	@Override
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float left = pSecondsElapsed;
		while (left > 0) {
			float used = mModifier.onUpdate(left, pItem);
			left -= used;
			if (!mModifier.isFinished()) {
				break;
			}
			mModifier.reset();
			if (used <= 0) {
				break;
			}
		}
		return pSecondsElapsed;
	}

	@Override
	protected boolean isStepFinished() {
		return false;
	}

	@Override
	public void reset() {
		super.reset();
		mModifier.reset();
	}

	@Override
	public LoopEntityModifier deepCopy() {
		return new LoopEntityModifier(mModifier.deepCopy()).withListenersOf(this);
	}
}
