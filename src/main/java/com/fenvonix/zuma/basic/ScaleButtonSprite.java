/*
 * A PackerButton whose scale follows its pressed state: each touch goes to ButtonSprite first,
 * then the button is set to 0.9 while pressed and 1 otherwise.
 */
package com.fenvonix.zuma.basic;

import com.kk.input.touch.TouchEvent;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * A button that shrinks while pressed. It leaves its tiles alone, so callers can use them for an
 * on/off state.
 */
public class ScaleButtonSprite extends PackerButton {
	private static final float PRESSED_SCALE = 0.9f;

	public ScaleButtonSprite(String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		this(0, 0, pTextureRegionName, pVertexBufferObjectManager, pOnClickListener);
	}

	public ScaleButtonSprite(float pX, float pY, String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager, pOnClickListener);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean handled = super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		// Read after super.onAreaTouched, so the scale matches the state this touch left, and the
		// base's handled result is returned unchanged.
		setScale(isPressed() ? PRESSED_SCALE : 1);
		return handled;
	}
}
