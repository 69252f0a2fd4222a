/*
 * Models a node of a scene tree that keeps its position, size, scale, rotation and alpha and
 * passes updates and drawing down to its children in list order. Updates stop at an entity whose
 * updates are ignored, and each list is walked over a copy, so a handler may detach or unregister
 * mid-update; finished modifiers are dropped. onDraw concatenates the local-to-parent matrix onto
 * the saved canvas so drawSelf and children paint in this entity's frame, then restores it.
 * Coordinate conversion walks the parent chain, inverting that matrix on the way down. Sorting by
 * z-index happens only when sortChildren is called.
 */
package com.kk.entity;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.kk.engine.handler.IUpdateHandler;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Stand-in of the engine's entity. Scale and rotation turn about their centres, which default to
 * the middle of the entity until set. Alpha multiplies down the tree; a hidden entity is neither
 * drawn nor touched.
 */
public class Entity implements IEntity {
	private static final Comparator<IEntity> Z_INDEX_COMPARATOR = new Comparator<IEntity>() {
		@Override
		public int compare(IEntity pA, IEntity pB) {
			return Integer.compare(pA.getZIndex(), pB.getZIndex());
		}
	};

	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	private Float mScaleCenterX;
	private Float mScaleCenterY;
	protected float mRotation;
	private Float mRotationCenterX;
	private Float mRotationCenterY;
	protected float mAlpha = 1;
	protected boolean mVisible = true;
	protected int mZIndex;
	protected boolean mIgnoreUpdate;
	protected boolean mIgnoreTouch = true;
	private Object mUserData;
	private IEntity mParent;
	protected final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public void setX(float pX) {
		mX = pX;
	}

	@Override
	public void setY(float pY) {
		mY = pY;
	}

	@Override
	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setPositionX(float pX) {
		mX = pX;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	@Override
	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	@Override
	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidthHalf() {
		return mWidth * 0.5f;
	}

	@Override
	public float getHeightHalf() {
		return mHeight * 0.5f;
	}

	@Override
	public float getWidthScaled() {
		return mWidth * mScaleX;
	}

	@Override
	public float getHeightScaled() {
		return mHeight * mScaleY;
	}

	@Override
	public float getCentreX() {
		return mX + getWidthHalf();
	}

	@Override
	public float getCentreY() {
		return mY + getHeightHalf();
	}

	@Override
	public void setCentrePosition(float pCentreX, float pCentreY) {
		setPosition(pCentreX - getWidthHalf(), pCentreY - getHeightHalf());
	}

	@Override
	public void setCentrePositionX(float pCentreX) {
		setX(pCentreX - getWidthHalf());
	}

	@Override
	public void setCentrePositionY(float pCentreY) {
		setY(pCentreY - getHeightHalf());
	}

	@Override
	public float getRightX() {
		return mX + mWidth;
	}

	@Override
	public float getBottomY() {
		return mY + mHeight;
	}

	@Override
	public void setRightPositionX(float pRightX) {
		setX(pRightX - mWidth);
	}

	@Override
	public void setBottomPositionY(float pBottomY) {
		setY(pBottomY - mHeight);
	}

	@Override
	public float getScaleX() {
		return mScaleX;
	}

	@Override
	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	@Override
	public void setScale(float pScaleX, float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	@Override
	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	public float getScaleCenterX() {
		return mScaleCenterX != null ? mScaleCenterX : getWidthHalf();
	}

	public float getScaleCenterY() {
		return mScaleCenterY != null ? mScaleCenterY : getHeightHalf();
	}

	@Override
	public float getRotation() {
		return mRotation;
	}

	@Override
	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	@Override
	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	@Override
	public float getRotationCenterX() {
		return mRotationCenterX != null ? mRotationCenterX : getWidthHalf();
	}

	@Override
	public float getRotationCenterY() {
		return mRotationCenterY != null ? mRotationCenterY : getHeightHalf();
	}

	@Override
	public float getAlpha() {
		return mAlpha;
	}

	@Override
	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	@Override
	public boolean isVisible() {
		return mVisible;
	}

	@Override
	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	@Override
	public void setDisplay(boolean pDisplay) {
		setVisible(pDisplay);
	}

	@Override
	public int getZIndex() {
		return mZIndex;
	}

	@Override
	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	@Override
	public IEntity getParent() {
		return mParent;
	}

	@Override
	public void setParent(IEntity pEntity) {
		mParent = pEntity;
	}

	@Override
	public boolean hasParent() {
		return mParent != null;
	}

	@Override
	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	@Override
	public void attachChild(IEntity pEntity) {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("entity already has a parent: " + pEntity);
		}
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(IEntity pEntity) {
		if (mChildren.remove(pEntity)) {
			pEntity.setParent(null);
			return true;
		}
		return false;
	}

	@Override
	public int getChildCount() {
		return mChildren.size();
	}

	@Override
	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	@Override
	public void sortChildren() {
		Collections.sort(mChildren, Z_INDEX_COMPARATOR);
	}

	@Override
	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
		return mEntityModifiers.remove(pEntityModifier);
	}

	@Override
	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	@Override
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	@Override
	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	@Override
	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	@Override
	public void setIgnoreTouch(boolean pIgnoreTouch) {
		mIgnoreTouch = pIgnoreTouch;
	}

	@Override
	public boolean isIgnoreTouch() {
		return mIgnoreTouch;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	@Override
	public Object getUserData() {
		return mUserData;
	}

	@Override
	public void setUserData(Object pUserData) {
		mUserData = pUserData;
	}

	/** Maps this entity's own frame into its parent's: scale, then rotation, then position. */
	public Matrix getLocalToParentMatrix() {
		Matrix matrix = new Matrix();
		matrix.setTranslate(mX, mY);
		if (mRotation != 0) {
			matrix.preRotate(mRotation, getRotationCenterX(), getRotationCenterY());
		}
		if (mScaleX != 1 || mScaleY != 1) {
			matrix.preScale(mScaleX, mScaleY, getScaleCenterX(), getScaleCenterY());
		}
		return matrix;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY) {
		float[] point = mParent != null ? mParent.convertSceneToLocalCoordinates(pSceneX, pSceneY) : new float[] { pSceneX, pSceneY };
		Matrix inverse = new Matrix();
		getLocalToParentMatrix().invert(inverse);
		inverse.mapPoints(point);
		return point;
	}

	@Override
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float[] point = { pX, pY };
		getLocalToParentMatrix().mapPoints(point);
		return mParent != null ? mParent.convertLocalToSceneCoordinates(point[0], point[1]) : point;
	}

	@Override
	public boolean contains(float pLocalX, float pLocalY) {
		return pLocalX >= 0 && pLocalY >= 0 && pLocalX <= mWidth && pLocalY <= mHeight;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mIgnoreUpdate) {
			return;
		}
		onManagedUpdate(pSecondsElapsed);
	}

	/** Runs the update handlers, then the modifiers, then the children, skipping any removed meanwhile. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!mUpdateHandlers.isEmpty()) {
			for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
				if (mUpdateHandlers.contains(handler)) {
					handler.onUpdate(pSecondsElapsed);
				}
			}
		}
		if (!mEntityModifiers.isEmpty()) {
			for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
				if (mEntityModifiers.contains(modifier)) {
					modifier.onUpdate(pSecondsElapsed, this);
					if (modifier.isFinished()) {
						mEntityModifiers.remove(modifier);
					}
				}
			}
		}
		if (!mChildren.isEmpty()) {
			for (IEntity child : new ArrayList<IEntity>(mChildren)) {
				if (mChildren.contains(child)) {
					child.onUpdate(pSecondsElapsed);
				}
			}
		}
	}

	@Override
	public void onDraw(Canvas pCanvas, float pParentAlpha) {
		if (!mVisible) {
			return;
		}
		float alpha = pParentAlpha * Math.max(0, Math.min(1, mAlpha));
		int saveCount = pCanvas.save();
		pCanvas.concat(getLocalToParentMatrix());
		drawSelf(pCanvas, alpha);
		for (IEntity child : new ArrayList<IEntity>(mChildren)) {
			child.onDraw(pCanvas, alpha);
		}
		pCanvas.restoreToCount(saveCount);
	}

	/** Draws this entity alone, in its own frame; a plain entity draws nothing. */
	protected void drawSelf(Canvas pCanvas, float pAlpha) {
	}
}
