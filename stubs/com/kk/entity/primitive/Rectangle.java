package com.kk.entity.primitive;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.kk.entity.Entity;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in of the engine's rectangle: a solid rectangle, white unless coloured.
 */
public class Rectangle extends Entity {
	private final Paint mPaint = new Paint();
	private int mColor = Color.WHITE;

	public Rectangle(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mColor = Color.rgb(Math.round(pRed * 255), Math.round(pGreen * 255), Math.round(pBlue * 255));
	}

	@Override
	protected void drawSelf(Canvas pCanvas, float pAlpha) {
		mPaint.setColor(mColor);
		mPaint.setAlpha(Math.round(255 * pAlpha));
		pCanvas.drawRect(0, 0, mWidth, mHeight, mPaint);
	}
}
