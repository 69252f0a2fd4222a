package com.fenvonix.zuma.dialog.turret;

import android.graphics.Canvas;

import com.kk.entity.modifier.MoveModifier;
import com.kk.entity.scene.Scene;
import com.fenvonix.zuma.basic.PackerGroup;

/**
 * Base of the turret cards of the turret dialog's carousel. A card is drawn only between the
 * frame's left and right x, slides with moveToX, and refreshes its state when it is shown.
 */
public abstract class TurretGroupBase extends PackerGroup {
	private float mCutLeft = -Float.MAX_VALUE;
	private float mCutRight = Float.MAX_VALUE;
	private boolean mShow;

	public TurretGroupBase(float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight, pScene);
	}

	/** Keeps the card's drawing between these x values of its parent. */
	public void setCutPostion(float pLeftX, float pRightX) {
		mCutLeft = pLeftX;
		mCutRight = pRightX;
	}

	public boolean isShow() {
		return mShow;
	}

	/** Marks the card as the centred one; a card that comes in shows its own state. */
	public void setShow(boolean pShow) {
		mShow = pShow;
		if (pShow) {
			updateState();
		}
	}

	public void moveToX(float pDuration, float pFromX, float pToX) {
		clearEntityModifiers();
		registerEntityModifier(new MoveModifier(pDuration, pFromX, pToX, getY(), getY()));
	}

	public abstract void updateState();

	@Override
	public void onDraw(Canvas pCanvas, float pParentAlpha) {
		int saveCount = pCanvas.save();
		pCanvas.clipRect(mCutLeft, -Float.MAX_VALUE / 2, mCutRight, Float.MAX_VALUE / 2);
		super.onDraw(pCanvas, pParentAlpha);
		pCanvas.restoreToCount(saveCount);
	}
}
