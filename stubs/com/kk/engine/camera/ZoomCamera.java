/** Stand-in of the 2D engine's camera: a plain holder of the visible rectangle. */
package com.kk.engine.camera;

public class ZoomCamera {
	private final float mX;
	private final float mY;
	private final float mWidth;
	private final float mHeight;

	public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
