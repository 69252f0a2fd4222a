/** Stand-in of the 2D engine's sprite particle system: a plain holder, no drawing. */
package com.kk.entity.particle;

import com.kk.entity.particle.emitter.CircleOutlineParticleEmitter;

public class SpriteParticleSystem {
	private final int mParticlesMax;
	private final String mRegionName;
	private boolean mParticlesSpawnEnabled = true;

	/**
	 * Only the particle cap and region name are kept; the emitter and both rate bounds are
	 * ignored, and the spawn flag is only stored, so this stub never spawns or draws particles.
	 */
	public SpriteParticleSystem(CircleOutlineParticleEmitter pEmitter, float pRateMin, float pRateMax,
			int pParticlesMax, String pRegionName) {
		mParticlesMax = pParticlesMax;
		mRegionName = pRegionName;
	}

	public void setParticlesSpawnEnabled(boolean pEnabled) {
		mParticlesSpawnEnabled = pEnabled;
	}

	public boolean isParticlesSpawnEnabled() {
		return mParticlesSpawnEnabled;
	}

	public int getParticlesMax() {
		return mParticlesMax;
	}

	public String getRegionName() {
		return mRegionName;
	}
}
