package com.kk.entity;

import android.graphics.Canvas;

import com.kk.engine.handler.IUpdateHandler;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.input.touch.TouchEvent;

/**
 * Stand-in of the engine's entity: a node of the scene tree with position, size, scale, rotation,
 * alpha, visibility, z-index, modifiers and update handlers.
 */
public interface IEntity {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	float getWidth();

	float getHeight();

	void setHeight(float pHeight);

	void setSize(float pWidth, float pHeight);

	float getWidthHalf();

	float getHeightHalf();

	float getWidthScaled();

	float getHeightScaled();

	float getCentreX();

	float getCentreY();

	void setCentrePosition(float pCentreX, float pCentreY);

	void setCentrePositionX(float pCentreX);

	void setCentrePositionY(float pCentreY);

	float getRightX();

	float getBottomY();

	void setRightPositionX(float pRightX);

	void setBottomPositionY(float pBottomY);

	float getScaleX();

	void setScale(float pScale);

	void setScale(float pScaleX, float pScaleY);

	void setScaleCenter(float pScaleCenterX, float pScaleCenterY);

	float getRotation();

	void setRotation(float pRotation);

	void setRotationCenter(float pRotationCenterX, float pRotationCenterY);

	float getRotationCenterX();

	float getRotationCenterY();

	float getAlpha();

	void setAlpha(float pAlpha);

	boolean isVisible();

	void setVisible(boolean pVisible);

	void setDisplay(boolean pDisplay);

	int getZIndex();

	void setZIndex(int pZIndex);

	IEntity getParent();

	boolean hasParent();

	boolean detachSelf();

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	void sortChildren();

	void registerEntityModifier(IEntityModifier pEntityModifier);

	boolean unregisterEntityModifier(IEntityModifier pEntityModifier);

	void clearEntityModifiers();

	void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	void setIgnoreUpdate(boolean pIgnoreUpdate);

	void setIgnoreTouch(boolean pIgnoreTouch);

	boolean isIgnoreTouch();

	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);

	/** Whether a point of this entity's own frame lies inside it. */
	boolean contains(float pLocalX, float pLocalY);

	Object getUserData();

	void setUserData(Object pUserData);

	/** Converts scene coordinates into this entity's own frame. */
	float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY);

	/** Converts a point of this entity's own frame into scene coordinates. */
	float[] convertLocalToSceneCoordinates(float pX, float pY);

	void onUpdate(float pSecondsElapsed);

	void onDraw(Canvas pCanvas, float pParentAlpha);

	/** Internal: set by attachChild and detachChild. */
	void setParent(IEntity pEntity);
}
