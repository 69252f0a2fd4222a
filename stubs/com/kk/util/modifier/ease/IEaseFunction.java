package com.kk.util.modifier.ease;

/**
 * Stand-in of the engine's easing curve: maps elapsed time to the fraction of the change done.
 */
public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
