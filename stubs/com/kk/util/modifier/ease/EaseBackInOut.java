package com.kk.util.modifier.ease;

/**
 * Stand-in of the engine's back-in-out easing curve.
 */
public class EaseBackInOut implements IEaseFunction {
	private static EaseBackInOut INSTANCE;

	public static EaseBackInOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseBackInOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		float s = 1.70158f * 1.525f;
		if (t < 0.5f) {
			t *= 2;
			return 0.5f * t * t * ((s + 1) * t - s);
		}
		t = t * 2 - 2;
		return 0.5f * (t * t * ((s + 1) * t + s) + 2);
	}
}
