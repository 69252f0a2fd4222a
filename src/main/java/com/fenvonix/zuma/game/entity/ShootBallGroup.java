/*
 * Carries a fired ball: addBall attaches the ball and resizes the group around it, and the
 * PhysicsHandler registered in the constructor moves the group each update at whatever velocity
 * setVelocity last gave it.
 */
package com.fenvonix.zuma.game.entity;

import com.kk.engine.handler.physics.PhysicsHandler;
import com.kk.entity.scene.Scene;
import com.fenvonix.zuma.basic.PackerGroup;

public class ShootBallGroup extends PackerGroup {
	//射出去的球
	private BallSprite ballSprite;
	//移动处理
	private PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);

	public ShootBallGroup(Scene pScene) {
		super(pScene);
		registerUpdateHandler(mPhysicsHandler);
	}
	
	public BallSprite getBallSprite() {
		return ballSprite;
	}

	public void addBall(BallSprite pBallSprite){
		ballSprite = pBallSprite;
		attachChild(ballSprite);
		setWrapSize();
	}
	
	public void setVelocity(float pVelocityX, float pVelocityY) {
		mPhysicsHandler.setVelocity(pVelocityX, pVelocityY);
	}
}
