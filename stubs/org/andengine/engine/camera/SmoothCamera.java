/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.engine.camera;

import org.andengine.entity.shape.RectangularShape;

/**
 * Each update moves its centre toward the chased entity's centre, at most maxVelocity px/s on
 * each axis, and keeps the view inside the bounds.
 */
public class SmoothCamera extends Camera {
	private final float mMaxVelocityX, mMaxVelocityY;
	private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;
	private boolean mBoundsEnabled;
	private RectangularShape mChaseEntity;

	public SmoothCamera(float x, float y, float width, float height, float maxVelocityX,
			float maxVelocityY, float maxZoomFactorChange) {
		super(x, y, width, height);
		mMaxVelocityX = maxVelocityX;
		mMaxVelocityY = maxVelocityY;
	}

	public void setBounds(float xMin, float yMin, float xMax, float yMax) {
		mBoundsXMin = xMin;
		mBoundsYMin = yMin;
		mBoundsXMax = xMax;
		mBoundsYMax = yMax;
	}

	public void setBoundsEnabled(boolean boundsEnabled) {
		mBoundsEnabled = boundsEnabled;
	}

	public void setChaseEntity(RectangularShape chaseEntity) {
		mChaseEntity = chaseEntity;
	}

	@Override
	public void onUpdate(float seconds) {
		if (mChaseEntity != null) {
			mXMin += step(mChaseEntity.getX() + mChaseEntity.getWidth() / 2 - mXMin - mWidth / 2, mMaxVelocityX * seconds);
			mYMin += step(mChaseEntity.getY() + mChaseEntity.getHeight() / 2 - mYMin - mHeight / 2, mMaxVelocityY * seconds);
		}
		if (mBoundsEnabled) {
			mXMin = Math.max(mBoundsXMin, Math.min(mXMin, mBoundsXMax - mWidth));
			mYMin = Math.max(mBoundsYMin, Math.min(mYMin, mBoundsYMax - mHeight));
		}
	}

	private static float step(float distance, float max) {
		return Math.max(-max, Math.min(distance, max));
	}
}
