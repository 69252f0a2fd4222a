/** Stand-in of the 2D engine's velocity handler: a plain holder of an entity's velocity. */
package com.kk.engine.handler.physics;

import com.kk.entity.IEntity;

public class PhysicsHandler {
	private final IEntity mEntity;
	private float mVelocityX;
	private float mVelocityY;

	public PhysicsHandler(IEntity pEntity) {
		mEntity = pEntity;
	}

	public IEntity getEntity() {
		return mEntity;
	}

	public void setVelocity(float pVelocityX, float pVelocityY) {
		mVelocityX = pVelocityX;
		mVelocityY = pVelocityY;
	}

	public float getVelocityX() {
		return mVelocityX;
	}

	public float getVelocityY() {
		return mVelocityY;
	}
}
