package com.kk.engine.handler;

/**
 * Stand-in of the engine's update handler: called on every update of the entity it is registered
 * with, while registered.
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
