package com.kk.entity.modifier;

import com.kk.entity.IEntity;

/**
 * Stand-in of the engine's path move: the entity's position runs along the path's points at an
 * even speed over the duration.
 */
public class PathModifier extends EntityModifier {
	private final Path mPath;

	public PathModifier(float pDuration, Path pPath, IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mPath = pPath;
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentageDone) {
		float[] point = mPath.getPoint(pPercentageDone);
		pItem.setPosition(point[0], point[1]);
	}

	@Override
	public PathModifier deepCopy() {
		return new PathModifier(mDuration, mPath, null).withListenersOf(this);
	}

	public static class Path {
		private final float[] mXs;
		private final float[] mYs;
		private int mCount;

		public Path(int pLength) {
			mXs = new float[pLength];
			mYs = new float[pLength];
		}

		public Path to(float pX, float pY) {
			mXs[mCount] = pX;
			mYs[mCount] = pY;
			mCount++;
			return this;
		}

		/** The point at the given fraction of the path's whole length. */
		float[] getPoint(float pPercentage) {
			float total = 0;
			for (int i = 1; i < mCount; i++) {
				total += (float) Math.hypot(mXs[i] - mXs[i - 1], mYs[i] - mYs[i - 1]);
			}
			float left = Math.min(1, pPercentage) * total;
			for (int i = 1; i < mCount; i++) {
				float segment = (float) Math.hypot(mXs[i] - mXs[i - 1], mYs[i] - mYs[i - 1]);
				if (left <= segment && segment > 0) {
					float f = left / segment;
					return new float[] { mXs[i - 1] + (mXs[i] - mXs[i - 1]) * f, mYs[i - 1] + (mYs[i] - mYs[i - 1]) * f };
				}
				left -= segment;
			}
			return new float[] { mXs[mCount - 1], mYs[mCount - 1] };
		}
	}
}
