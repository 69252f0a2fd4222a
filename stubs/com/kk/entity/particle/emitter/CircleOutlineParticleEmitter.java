/** Stand-in of the 2D engine's circle-outline particle emitter: a plain holder, no drawing. */
package com.kk.entity.particle.emitter;

public class CircleOutlineParticleEmitter {
	private final float mCenterX;
	private final float mCenterY;
	private final float mRadius;

	public CircleOutlineParticleEmitter(float pCenterX, float pCenterY, float pRadius) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
		mRadius = pRadius;
	}

	public float getCenterX() {
		return mCenterX;
	}

	public float getCenterY() {
		return mCenterY;
	}

	public float getRadius() {
		return mRadius;
	}
}
