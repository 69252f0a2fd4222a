package com.kk.entity.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.kk.entity.Entity;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.res.RegionRes;

/**
 * Stand-in of the engine's tiled sprite: draws the current tile of its region, stretched to its
 * size, and can step through the tiles as an animation.
 */
public class AnimatedSprite extends Entity {
	private final RegionRes.Region mRegion;
	private int mCurrentTileIndex;
	private boolean mFlippedHorizontal;
	private long mFrameDuration;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private float mFrameSecondsPassed;
	private IAnimationListener mAnimationListener;
	private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

	/**
	 * The vertex buffer object manager is ignored; the stub reads the region's bitmap and draws it
	 * with an Android Canvas.
	 */
	public AnimatedSprite(float pX, float pY, String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mRegion = RegionRes.getRegion(pTextureRegionName);
		setSize(mRegion.width, mRegion.height);
	}

	public String getTextureRegionName() {
		return mRegion.name;
	}

	public int getTileCount() {
		return mRegion.tileCount;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= mRegion.tileCount) {
			throw new IndexOutOfBoundsException("tile " + pTileIndex + " of region " + mRegion.name);
		}
		mCurrentTileIndex = pTileIndex;
	}

	public void setFlippedHorizontal(boolean pFlippedHorizontal) {
		mFlippedHorizontal = pFlippedHorizontal;
	}

	/** Steps through all tiles, pFrameDurationEach ms each, looping forever. */
	public void animate(long pFrameDurationEach) {
		animate(pFrameDurationEach, true, null);
	}

	public void animate(long pFrameDurationEach, boolean pLoop) {
		animate(pFrameDurationEach, pLoop, null);
	}

	/** Steps through all tiles from the first; without loop it ends on the last tile. */
	public void animate(long pFrameDurationEach, boolean pLoop, IAnimationListener pAnimationListener) {
		mFrameDuration = pFrameDurationEach;
		mLoop = pLoop;
		mAnimationListener = pAnimationListener;
		mFrameSecondsPassed = 0;
		mCurrentTileIndex = 0;
		mAnimationRunning = true;
		if (mAnimationListener != null) {
			mAnimationListener.onAnimationStarted(this, pLoop ? -1 : 1);
		}
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mAnimationRunning && mFrameDuration > 0) {
			mFrameSecondsPassed += pSecondsElapsed;
			float frameSeconds = mFrameDuration / 1000f;
			while (mAnimationRunning && mFrameSecondsPassed >= frameSeconds) {
				mFrameSecondsPassed -= frameSeconds;
				nextAnimationFrame();
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	private void nextAnimationFrame() {
		int oldIndex = mCurrentTileIndex;
		if (oldIndex + 1 < mRegion.tileCount) {
			mCurrentTileIndex = oldIndex + 1;
		} else if (mLoop) {
			mCurrentTileIndex = 0;
			if (mAnimationListener != null) {
				// This stub always passes -1 for both loop counts, because an animation here loops
				// either forever or not at all.
				mAnimationListener.onAnimationLoopFinished(this, -1, -1);
			}
		} else {
			mAnimationRunning = false;
			if (mAnimationListener != null) {
				mAnimationListener.onAnimationFinished(this);
			}
			return;
		}
		if (mAnimationListener != null) {
			mAnimationListener.onAnimationFrameChanged(this, oldIndex, mCurrentTileIndex);
		}
	}

	@Override
	protected void drawSelf(Canvas pCanvas, float pAlpha) {
		Bitmap bitmap = mRegion.getBitmap();
		int tileWidth = bitmap.getWidth() / mRegion.tileCount;
		Rect source = new Rect(tileWidth * mCurrentTileIndex, 0, tileWidth * (mCurrentTileIndex + 1), bitmap.getHeight());
		mPaint.setAlpha(Math.round(255 * pAlpha * getDrawAlpha()));
		if (mFlippedHorizontal) {
			pCanvas.scale(-1, 1, getWidthHalf(), 0);
		}
		pCanvas.drawBitmap(bitmap, source, new RectF(0, 0, mWidth, mHeight), mPaint);
		if (mFlippedHorizontal) {
			pCanvas.scale(-1, 1, getWidthHalf(), 0);
		}
	}

	/** A further factor on the drawn alpha; buttons lower it while disabled. */
	protected float getDrawAlpha() {
		return 1;
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
