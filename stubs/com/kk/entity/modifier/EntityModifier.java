package com.kk.entity.modifier;

import com.kk.entity.IEntity;

import java.util.ArrayList;

/**
 * Stand-in of the engine's timed modifier: tells its listeners when it starts and when it ends.
 * Subclasses set their values in onSetValues from the seconds elapsed.
 */
public abstract class EntityModifier implements IEntityModifier {
	protected final float mDuration;
	protected float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;
	protected final ArrayList<IEntityModifierListener> mListeners = new ArrayList<IEntityModifierListener>();

	protected EntityModifier(float pDuration, IEntityModifierListener pListener) {
		mDuration = pDuration;
		if (pListener != null) {
			mListeners.add(pListener);
		}
	}

	/** Copies the listeners of pModifier, for deepCopy. */
	protected <T extends EntityModifier> T withListenersOf(EntityModifier pModifier) {
		mListeners.addAll(pModifier.mListeners);
		@SuppressWarnings("unchecked")
		T self = (T) this;
		return self;
	}

	@Override
	public void addModifierListener(IEntityModifierListener pListener) {
		mListeners.add(pListener);
	}

	@Override
	public float getDuration() {
		return mDuration;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onStarted(pItem);
			for (IEntityModifierListener listener : new ArrayList<IEntityModifierListener>(mListeners)) {
				listener.onModifierStarted(this, pItem);
			}
		}
		float used = onStep(pSecondsElapsed, pItem);
		if (isStepFinished()) {
			mFinished = true;
			for (IEntityModifierListener listener : new ArrayList<IEntityModifierListener>(mListeners)) {
				listener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	/** Called once, on the first update. */
	protected void onStarted(IEntity pItem) {
	}

	/** Advances the timed part; the plain modifier runs for its duration. */
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float used = Math.max(0, Math.min(pSecondsElapsed, mDuration - mSecondsElapsed));
		mSecondsElapsed += used;
		onSetValues(pItem, mDuration <= 0 ? 1 : mSecondsElapsed / mDuration);
		return used;
	}

	protected boolean isStepFinished() {
		return mSecondsElapsed >= mDuration;
	}

	/** Sets the item's values for the fraction of the duration that has passed. */
	protected void onSetValues(IEntity pItem, float pPercentageDone) {
	}
}
