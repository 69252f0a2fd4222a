package com.kk.input.touch.detector;

import android.os.SystemClock;

import com.kk.input.touch.TouchEvent;

/**
 * Stand-in of the engine's click detector: a down followed by an up of the same pointer within
 * the trigger time is a click.
 */
public class ClickDetector {
	private final long mTriggerClickMaximumMilliseconds;
	private final IClickDetectorListener mClickDetectorListener;
	private int mPointerID = -1;
	private long mDownTimeMilliseconds;

	public ClickDetector(long pTriggerClickMaximumMilliseconds, IClickDetectorListener pClickDetectorListener) {
		mTriggerClickMaximumMilliseconds = pTriggerClickMaximumMilliseconds;
		mClickDetectorListener = pClickDetectorListener;
	}

	public boolean onTouchEvent(TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			mPointerID = pSceneTouchEvent.getPointerID();
			mDownTimeMilliseconds = SystemClock.uptimeMillis();
			return true;
		}
		if (pSceneTouchEvent.isActionUp() && pSceneTouchEvent.getPointerID() == mPointerID) {
			mPointerID = -1;
			if (SystemClock.uptimeMillis() - mDownTimeMilliseconds <= mTriggerClickMaximumMilliseconds) {
				mClickDetectorListener.onClick(this, pSceneTouchEvent.getPointerID(), pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				return true;
			}
		} else if (pSceneTouchEvent.isActionCancel()) {
			mPointerID = -1;
		}
		return false;
	}

	public interface IClickDetectorListener {
		void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);
	}
}
