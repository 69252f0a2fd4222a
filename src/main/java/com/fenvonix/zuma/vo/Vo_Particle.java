/*
 * Holds a circle-outline emitter together with a sprite particle system, so both can be passed
 * around as one object.
 */
package com.fenvonix.zuma.vo;

import com.kk.entity.particle.SpriteParticleSystem;
import com.kk.entity.particle.emitter.CircleOutlineParticleEmitter;

// 保存一个particle的很多信息。
public class Vo_Particle {
	// 圆形范围的发射器
	private CircleOutlineParticleEmitter circleOutlineParticleEmitter;
	// game particle instance
	private SpriteParticleSystem spriteParticleSystem;
	public CircleOutlineParticleEmitter getCircleOutlineParticleEmitter() {
		return circleOutlineParticleEmitter;
	}
	/**
	 * Each setter stores the given reference as is, with no check, so null is accepted.
	 */
	public void setCircleOutlineParticleEmitter(
			CircleOutlineParticleEmitter circleOutlineParticleEmitter) {
		this.circleOutlineParticleEmitter = circleOutlineParticleEmitter;
	}
	public SpriteParticleSystem getSpriteParticleSystem() {
		return spriteParticleSystem;
	}
	public void setSpriteParticleSystem(SpriteParticleSystem spriteParticleSystem) {
		this.spriteParticleSystem = spriteParticleSystem;
	}
	
}
