package com.kk.entity.modifier;

import com.kk.entity.IEntity;

/**
 * Stand-in of the engine's sequence: runs its modifiers one after another, passing time left over
 * by one to the next.
 */
public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	public SequenceEntityModifier(IEntityModifierListener pListener, IEntityModifier... pModifiers) {
		super(sumDurations(pModifiers), pListener);
		mModifiers = pModifiers;
	}

	private static float sumDurations(IEntityModifier[] pModifiers) {
		float duration = 0;
		for (IEntityModifier modifier : pModifiers) {
			duration += modifier.getDuration();
		}
		return duration;
	}

	@Override
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float left = pSecondsElapsed;
		while (mCurrentIndex < mModifiers.length) {
			IEntityModifier current = mModifiers[mCurrentIndex];
			left -= current.onUpdate(left, pItem);
			if (!current.isFinished()) {
				break;
			}
			mCurrentIndex++;
		}
		return pSecondsElapsed - left;
	}

	@Override
	protected boolean isStepFinished() {
		return mCurrentIndex >= mModifiers.length;
	}

	@Override
	public void reset() {
		super.reset();
		mCurrentIndex = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		IEntityModifier[] copies = new IEntityModifier[mModifiers.length];
		for (int i = 0; i < copies.length; i++) {
			copies[i] = mModifiers[i].deepCopy();
		}
		return new SequenceEntityModifier(null, copies).withListenersOf(this);
	}
}
