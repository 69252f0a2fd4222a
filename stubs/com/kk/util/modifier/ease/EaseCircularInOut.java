package com.kk.util.modifier.ease;

/**
 * Stand-in of the engine's circular-in-out easing curve.
 */
public class EaseCircularInOut implements IEaseFunction {
	private static EaseCircularInOut INSTANCE;

	public static EaseCircularInOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseCircularInOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		if (t < 0.5f) {
			return (float) (0.5f * (1 - Math.sqrt(1 - 4 * t * t)));
		}
		t = 2 * t - 2;
		return (float) (0.5f * (Math.sqrt(1 - t * t) + 1));
	}
}
