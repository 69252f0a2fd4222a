package com.kk.entity.sprite;

import com.kk.input.touch.TouchEvent;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in of the engine's button: takes touches itself and calls its listener on a release
 * inside it while enabled. A disabled button takes no touches and is drawn faded.
 */
public class ButtonSprite extends AnimatedSprite {
	private final OnClickListener mOnClickListener;
	private boolean mEnabled = true;
	private boolean mPressed;

	/**
	 * The vertex buffer object manager is handed to the AnimatedSprite stub, which ignores it.
	 */
	public ButtonSprite(float pX, float pY, String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
		mOnClickListener = pOnClickListener;
		setIgnoreTouch(false);
	}

	public void setEnabled(boolean pEnabled) {
		mEnabled = pEnabled;
		if (!pEnabled) {
			mPressed = false;
		}
	}

	public boolean isPressed() {
		return mPressed;
	}

	@Override
	protected float getDrawAlpha() {
		return mEnabled ? 1 : 0.5f;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (!mEnabled) {
			return false;
		}
		if (pSceneTouchEvent.isActionDown()) {
			mPressed = true;
		} else if (pSceneTouchEvent.isActionUp()) {
			boolean click = mPressed && contains(pTouchAreaLocalX, pTouchAreaLocalY);
			mPressed = false;
			if (click && mOnClickListener != null) {
				mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		} else if (pSceneTouchEvent.isActionCancel() || pSceneTouchEvent.isActionOutside()) {
			mPressed = false;
		}
		return true;
	}

	public interface OnClickListener {
		void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
