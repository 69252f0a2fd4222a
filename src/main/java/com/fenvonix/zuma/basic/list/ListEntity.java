package com.fenvonix.zuma.basic.list;

import android.graphics.Canvas;

import com.kk.entity.Entity;
import com.kk.entity.scene.Scene;
import com.kk.input.touch.TouchEvent;
import com.fenvonix.zuma.basic.PackerGroup;

/**
 * A list of its adapter's entities, stacked top to bottom with a padding and clipped to its own
 * bounds. Dragging scrolls it when they don't fit.
 */
public class ListEntity extends PackerGroup {
	/** Holds the items; its y is the scroll offset. */
	private final Entity mContent = new Entity();
	private float mItemPadding;
	private float mLastTouchY;

	public ListEntity(float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight, pScene);
		setIgnoreTouch(false);
		attachChild(mContent);
	}

	/** The gap between items; set it before setAdapter. */
	public void setItemPadding(float pItemPadding) {
		mItemPadding = pItemPadding;
	}

	/** Replaces the items with the adapter's and scrolls back to the top. */
	public void setAdapter(BaseAdapter pAdapter) {
		while (mContent.getChildCount() > 0) {
			mContent.getChildByIndex(0).detachSelf();
		}
		float y = 0;
		for (int i = 0; i < pAdapter.getCount(); i++) {
			Entity entity = pAdapter.getEntity(i, null);
			entity.setPosition(0, y);
			mContent.attachChild(entity);
			y = entity.getBottomY() + mItemPadding;
		}
		mContent.setSize(getWidth(), Math.max(0, y - mItemPadding));
		mContent.setY(0);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionMove()) {
			// Kept between the top and bottom edges; content that fits cannot move.
			float minY = Math.min(0, getHeight() - mContent.getHeight());
			mContent.setY(Math.max(minY, Math.min(0, mContent.getY() + pTouchAreaLocalY - mLastTouchY)));
		}
		mLastTouchY = pTouchAreaLocalY;
		return true;
	}

	@Override
	public void onDraw(Canvas pCanvas, float pParentAlpha) {
		// In the parent's frame, since super.onDraw applies this list's own matrix.
		int saveCount = pCanvas.save();
		pCanvas.clipRect(getX(), getY(), getRightX(), getBottomY());
		super.onDraw(pCanvas, pParentAlpha);
		pCanvas.restoreToCount(saveCount);
	}
}
