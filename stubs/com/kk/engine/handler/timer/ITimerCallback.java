package com.kk.engine.handler.timer;

/**
 * Stand-in of the engine's timer callback.
 */
public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
