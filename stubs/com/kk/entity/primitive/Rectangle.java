package com.kk.entity.primitive;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.kk.entity.Entity;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in of the engine's rectangle: a solid white rectangle.
 */
public class Rectangle extends Entity {
	private final Paint mPaint = new Paint();

	/**
	 * The vertex buffer object manager is ignored here; the stub draws with an Android Canvas and
	 * always fills with white.
	 */
	public Rectangle(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	@Override
	protected void drawSelf(Canvas pCanvas, float pAlpha) {
		mPaint.setColor(Color.WHITE);
		mPaint.setAlpha(Math.round(255 * pAlpha));
		pCanvas.drawRect(0, 0, mWidth, mHeight, mPaint);
	}
}
