package com.kk.util.modifier.ease;

/**
 * Stand-in of the engine's exponential-in-out easing curve.
 */
public class EaseExponentialInOut implements IEaseFunction {
	private static EaseExponentialInOut INSTANCE;

	public static EaseExponentialInOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseExponentialInOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		if (t <= 0 || t >= 1) {
			return t <= 0 ? 0 : 1;
		}
		if (t < 0.5f) {
			return (float) (0.5f * Math.pow(2, 20 * t - 10));
		}
		return (float) (1 - 0.5f * Math.pow(2, -20 * t + 10));
	}
}
