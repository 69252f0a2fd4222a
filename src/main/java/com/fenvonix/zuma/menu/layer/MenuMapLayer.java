/*
 * Scrolls the level map vertically by touch, with dragging, momentum flings and elastic
 * over-scroll past either end. Touch events drive a state machine held in mScrollMode. A drag sets
 * SCROLL_MODE or OVERSCROLL_MODE, and releasing picks a fling, a bounce-back or idle. A per-frame
 * update handler then animates the list until it returns to IDLE_MODE. All movement shifts
 * mMapList's Y. The layer stays put, and its top (0) and getBottomY() are the edges the list is
 * compared against.
 */
package com.fenvonix.zuma.menu.layer;

import android.view.VelocityTracker;
import android.view.animation.AnimationUtils;

import com.kk.engine.handler.IUpdateHandler;
import com.kk.entity.scene.Scene;
import com.kk.input.touch.TouchEvent;
import com.fenvonix.zuma.basic.PackerLayer;
import com.fenvonix.zuma.menu.map.MapList;

/**
 * 关卡地图图层。<br/>
 */
public class MenuMapLayer extends PackerLayer {

    /**
     * Values of mScrollMode; the update handler acts only in FLING_MODE and the two SCROLL_TO
     * modes.
     */
    private static final int IDLE_MODE = 0;
    private static final int SCROLL_MODE = 1;
    private static final int FLING_MODE = 2;

    private static final int OVERSCROLL_MODE = 3;
    /**
     * Damped finger travel summed while over-scrolled. Negative means the list was pulled down
     * past its top, positive means past its bottom. It is cleared on release and on any move that
     * is not over-scrolled.
     */
    private int overScrollDistance;
    private static final float ELASTICITY_COEFFICIENT = 0.25f;

    /**
     * Cap on the magnitude of overScrollDistance; since it sums quartered deltas, reaching 200
     * takes about 800 px of finger travel.
     */
    private static final int OVERSCROLL_MAX_HEIGHT = 200;
    /**
     * Bounce-back speed in px per second; at 60 fps that is about 16.7 px per frame, so a 100 px
     * overshoot returns in 6 frames.
     */
    private static final int SPEED = 1000;

    private static final int SCROLL_TO_TOP_MODE = 4;
    private static final int SCROLL_TO_BOTTOM_MODE = 5;

    private int mScrollMode;

    /**
     * Fling deceleration in px per second squared; a 1800 px/s fling, the tracker's cap, stops
     * after about 1.3 s.
     */
    private int mDeceleration = 1389;
    private float mLastMotionY;
    private VelocityTracker mVelocityTracker;

    /**
     * A single move event of 5 px or less does not scroll while the list is inside its edges.
     */
    private static final int TRIGGER_SCROLL_MINIMUM_DISTANCE_DEFAULT = 5;
    /**
     * Release speeds of 500 px/s or less end in IDLE_MODE instead of a fling.
     */
    private static final int MINIMUM_FLING_VELOCITY = 500;

    private int startFlingVelocity = 0;
    private long startFlingTime = 0;

    /**
     * How far in px a fling may carry the list past an edge before bounce-back takes over.
     */
    private static final int BACK_OVER_DISTANCE_FLING = 20;

    /** 关卡列表mMapList。 **/
    private MapList mMapList;

    /**
     * 获取MapList。<br/>
     */
    public MapList getMapList() {
        return mMapList;
    }

    public MenuMapLayer(Scene pScene) {
        super(pScene);
        setIgnoreTouch(false);
        initView();

        // Runs every frame and animates flings and bounce-backs.
        registerUpdateHandler(updateHandler);
    }

    private void initView() {
        mMapList = new MapList(getScene());
        // The list starts bottom-aligned with the layer, so the map opens at its lower end.
        mMapList.setBottomPositionY(getBottomY());
        attachChild(mMapList);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the first pointer is tracked; events from other fingers are ignored but still
        // consumed by the return of true.
        if (pSceneTouchEvent.getPointerID() == 0) {
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
            // Every event of the gesture is fed to the tracker, so the release velocity covers the
            // whole drag.
            mVelocityTracker.addMovement(pSceneTouchEvent.getMotionEvent());

            if (pSceneTouchEvent.isActionDown()) {
                // 回弹过程中不响应按下
                if (mScrollMode != SCROLL_TO_TOP_MODE
                        && mScrollMode != SCROLL_TO_BOTTOM_MODE) {
                    // A touch during a fling stops it, and the drag restarts from this Y.
                    mScrollMode = IDLE_MODE;
                    mGrabbed = true;
                    mLastMotionY = pSceneTouchEvent.getY();
                }
            } else if (pSceneTouchEvent.isActionMove()) {
                if (mGrabbed) {
                    final float touchY = pSceneTouchEvent.getY();
                    // Positive when the finger moves up; scrollDistance(-deltaY) then moves the
                    // list the same way as the finger.
                    int deltaY = (int) (mLastMotionY - touchY);
                    // Updated even when the move is ignored, so each delta is measured from the
                    // previous event rather than from the last scroll.
                    mLastMotionY = touchY;
                    if (!isOverScrolled()) {
                        if (Math.abs(deltaY) > TRIGGER_SCROLL_MINIMUM_DISTANCE_DEFAULT) {
                            mScrollMode = SCROLL_MODE;
                            scrollDistance(-deltaY);
                        }
                        // Back inside the edges, the over-scroll tally restarts from zero.
                        overScrollDistance = 0;
                    } else {
                        if (isOverScrollEnable) {
                            // Pushing further outward past the cap is dropped, while a move back
                            // toward the edge is still allowed.
                            if (Math.abs(overScrollDistance) >= OVERSCROLL_MAX_HEIGHT
                                    && overScrollDistance * deltaY > 0) {
                                deltaY = 0;
                            }
                            // The compound assignment truncates to int: a 10 px move becomes 2,
                            // and moves of 3 px or less become 0 and are skipped.
                            deltaY *= ELASTICITY_COEFFICIENT;
                            if (deltaY != 0) {
                                overScrollDistance += deltaY;
                                mScrollMode = OVERSCROLL_MODE;
                                scrollDistance(-deltaY);
                            }
                        }
                    }
                }

            } else if (pSceneTouchEvent.isActionUp()
                    || pSceneTouchEvent.isActionCancel()
                    || pSceneTouchEvent.isActionOutside()) {
                // Release, cancel and outside all end the drag the same way.
                loosenAction();
            }
        }
        return true;
    }

    private IUpdateHandler updateHandler = new IUpdateHandler() {

        @Override
        public void reset() {
        }

        @Override
        public void onUpdate(float pSecondsElapsed) {
            // Fling runs first, so a fling that switches to a SCROLL_TO mode starts returning in
            // the same frame.
            onFlingScroll(startFlingVelocity, pSecondsElapsed);
            onScrollToTopOrBottom(pSecondsElapsed);
        }
    };

    private void onFlingScroll(float pStartVelocity, float pSecondsElapsed) {
        if (mScrollMode == FLING_MODE) {
            float currentFlingVelocity;
            float decelerationVelocity;
            float moveDistance;
            // Speed falls linearly with time since release: 1200 px/s after 0.5 s gives 1200 -
            // 694.5 = 505.5 px/s.
            decelerationVelocity = mDeceleration * getTimePassedFling();
            // The clamp stops the velocity at zero instead of crossing it, so a fling never
            // reverses direction.
            if (pStartVelocity > 0) {
                currentFlingVelocity = pStartVelocity - decelerationVelocity;
                if (currentFlingVelocity < 0) {
                    currentFlingVelocity = 0;
                }
            } else {
                currentFlingVelocity = pStartVelocity + decelerationVelocity;
                if (currentFlingVelocity > 0) {
                    currentFlingVelocity = 0;
                }
            }
            moveDistance = currentFlingVelocity * pSecondsElapsed;

            if (isOverScrollEnable) {
                // Past an edge the fling is damped to a quarter. It becomes a bounce-back once the
                // list is more than 20 px beyond the top edge or the bottom edge.
                if (isOnTop()) {
                    moveDistance *= ELASTICITY_COEFFICIENT;
                    if (mMapList.getY() > BACK_OVER_DISTANCE_FLING) {
                        mScrollMode = SCROLL_TO_TOP_MODE;
                    }
                } else if (isOnBottom()) {
                    moveDistance *= ELASTICITY_COEFFICIENT;
                    if (mMapList.getBottomY() < getBottomY()
                            - BACK_OVER_DISTANCE_FLING) {
                        mScrollMode = SCROLL_TO_BOTTOM_MODE;
                    }
                }
            } else {
                // Without over-scroll the fling stops at the edge and the list is snapped back to
                // it.
                if (isOverScrolled()) {
                    mScrollMode = IDLE_MODE;
                    adjustListEntityPosition();
                }
            }
            scrollDistance(moveDistance);
            // The fling ends once the clamped velocity reaches zero, snapping back to an edge
            // that it stopped past.
            if (Math.abs(moveDistance) <= 0) {
                mScrollMode = IDLE_MODE;
                adjustListEntityPosition();
            }
        }
    }

    public float getTimePassedFling() {
        // Seconds since the fling started, from the same clock used when the fling was triggered.
        return (AnimationUtils.currentAnimationTimeMillis() - startFlingTime) * 0.001f;
    }

    private void onScrollToTopOrBottom(float pSecondsElapsed) {
        if (mScrollMode == SCROLL_TO_TOP_MODE) {
            // Moves the list up at SPEED px/s until its top reaches the layer top.
            float tmpY = -SPEED * pSecondsElapsed;
            scrollDistance(tmpY);
            // Can overshoot past 0 in one frame, so it is snapped back to the edge.
            if (mMapList.getY() <= 0) {
                mScrollMode = IDLE_MODE;
                mMapList.setY(0);
            }
        } else if (mScrollMode == SCROLL_TO_BOTTOM_MODE) {
            float tmpY = SPEED * pSecondsElapsed;
            scrollDistance(tmpY);
            // Stops once the list bottom has passed the layer bottom, then aligns it exactly.
            if (mMapList.getBottomY() > getBottomY()) {
                mScrollMode = IDLE_MODE;
                mMapList.setBottomPositionY(getBottomY());
            }
        }
    }

    /**
     * Acts only when the list is past an edge; the top is checked first.
     */
    private void adjustListEntityPosition() {
        if (isOnTop()) {
            mMapList.setY(0);
        } else if (isOnBottom()) {
            mMapList.setBottomPositionY(getBottomY());
        }
    }

    private void loosenAction() {
        if (mGrabbed) {
            mGrabbed = false;
            // Must run before the tracker is recycled below, because a SCROLL_MODE release reads
            // its velocity.
            triggerOverOrFlingScroll();
        }

        // Cleared even when no drag was grabbed.
        overScrollDistance = 0;

        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void triggerOverOrFlingScroll() {
        // The sign of the over-scroll picks the edge to return to; negative means the list was
        // pulled down past its top.
        if (mScrollMode == OVERSCROLL_MODE) {
            if (overScrollDistance < 0) {
                mScrollMode = SCROLL_TO_TOP_MODE;
            } else {
                mScrollMode = SCROLL_TO_BOTTOM_MODE;
            }
        } else if (mScrollMode == SCROLL_MODE) {
            // Velocity in px per second, capped at 1800 in magnitude; a positive value means the
            // finger moved down, which matches scrollDistance's positive direction. A tap that
            // never scrolled stays in IDLE_MODE.
            mVelocityTracker.computeCurrentVelocity(1000, 1800);
            final int initialVelocity = (int) mVelocityTracker.getYVelocity();

            if ((Math.abs(initialVelocity) > MINIMUM_FLING_VELOCITY)) {
                mScrollMode = FLING_MODE;
                startFlingTime = AnimationUtils.currentAnimationTimeMillis();
                // Kept for the update handler, which recomputes the current speed from it every
                // frame.
                startFlingVelocity = initialVelocity;
            } else {
                mScrollMode = IDLE_MODE;
            }
        }
    }

    private void scrollDistance(float pDistanceY) {
        // Only the list moves; a positive distance shifts it down.
        mMapList.setY(mMapList.getY() + pDistanceY);
    }

    private boolean isOnTop() {
        // True when the list has been pulled down so that its top is at or below the layer top.
        return mMapList.getY() >= 0;
    }

    private boolean isOnBottom() {
        // True when the list's bottom is at or above the layer's bottom.
        return mMapList.getBottomY() <= getBottomY();
    }

    public boolean isOverScrolled() {
        return (isOnTop() || isOnBottom());
    }

    private boolean isOverScrollEnable = true;
    /**
     * Set only by a down event outside a bounce-back; move events are ignored while it is false.
     */
    boolean mGrabbed = false;
}
