/** Stand-in of the 2D engine's options: desired size, scaling mode and orientation. */
package com.kk.engine.options;

import android.app.Activity;

import com.kk.engine.camera.ZoomCamera;

public class PixelPerfectEngineOptions {
	private int mDesiredSize;
	private PixelPerfectMode mPixelPerfectMode = PixelPerfectMode.FIXED;
	private ScreenOrientation mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;

	public PixelPerfectEngineOptions(Activity pActivity, Class<? extends ZoomCamera> pCameraClass) {
	}

	public void setDesiredSize(int pDesiredSize) {
		mDesiredSize = pDesiredSize;
	}

	public int getDesiredSize() {
		return mDesiredSize;
	}

	public void setPixelPerfectMode(PixelPerfectMode pMode) {
		mPixelPerfectMode = pMode;
	}

	public PixelPerfectMode getPixelPerfectMode() {
		return mPixelPerfectMode;
	}

	public void setScreenOrientation(ScreenOrientation pOrientation) {
		mScreenOrientation = pOrientation;
	}

	public ScreenOrientation getScreenOrientation() {
		return mScreenOrientation;
	}
}
