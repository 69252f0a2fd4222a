/** Stand-in of the 2D engine's sprite particle system: a plain holder, no drawing. */
package com.kk.entity.particle;

import com.kk.entity.particle.emitter.CircleOutlineParticleEmitter;

public class SpriteParticleSystem {
	private final CircleOutlineParticleEmitter mEmitter;
	private final float mRateMin;
	private final float mRateMax;
	private final int mParticlesMax;
	private final String mRegionName;
	private boolean mParticlesSpawnEnabled = true;

	public SpriteParticleSystem(CircleOutlineParticleEmitter pEmitter, float pRateMin, float pRateMax,
			int pParticlesMax, String pRegionName) {
		mEmitter = pEmitter;
		mRateMin = pRateMin;
		mRateMax = pRateMax;
		mParticlesMax = pParticlesMax;
		mRegionName = pRegionName;
	}

	public void setParticlesSpawnEnabled(boolean pEnabled) {
		mParticlesSpawnEnabled = pEnabled;
	}

	public boolean isParticlesSpawnEnabled() {
		return mParticlesSpawnEnabled;
	}

	public CircleOutlineParticleEmitter getEmitter() {
		return mEmitter;
	}

	public float getRateMin() {
		return mRateMin;
	}

	public float getRateMax() {
		return mRateMax;
	}

	public int getParticlesMax() {
		return mParticlesMax;
	}

	public String getRegionName() {
		return mRegionName;
	}
}
