package com.kk.util.modifier;

/**
 * Stand-in of the engine's modifier: changes an item over a duration.
 */
public interface IModifier<T> {
	float getDuration();

	boolean isFinished();

	void reset();

	/** Advances by up to pSecondsElapsed and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);
}
