/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * A w x h rectangle placed at (x, y), scaled about its scale centre, then rotated about its
 * rotation centre; both centres start at its middle. Hit tests count edges as inside, and
 * rotations by multiples of 90 degrees are kept exact.
 */
public class RectangularShape extends Entity {
	protected float mWidth, mHeight;

	public RectangularShape(float x, float y, float width, float height) {
		super(x, y);
		mWidth = width;
		mHeight = height;
		setScaleCenter(width / 2, height / 2);
		setRotationCenter(width / 2, height / 2);
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	/** Blending only matters when drawing. */
	public void setBlendFunction(int sourceBlendFunction, int destinationBlendFunction) {
	}

	/** Called for a touch that the scene hands to this shape as a touch area. */
	public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
		return false;
	}

	private double[] rotation() {
		double radians = Math.toRadians(mRotation), cos = Math.cos(radians), sin = Math.sin(radians);
		return mRotation % 90 == 0 ? new double[] { Math.round(cos), Math.round(sin) } : new double[] { cos, sin };
	}

	public float[] convertLocalToSceneCoordinates(float localX, float localY) {
		double x = mScaleCenterX + (localX - mScaleCenterX) * mScaleX - mRotationCenterX;
		double y = mScaleCenterY + (localY - mScaleCenterY) * mScaleY - mRotationCenterY;
		double[] r = rotation();
		return new float[] { (float) (mX + mRotationCenterX + x * r[0] - y * r[1]),
				(float) (mY + mRotationCenterY + x * r[1] + y * r[0]) };
	}

	public float[] convertSceneToLocalCoordinates(float sceneX, float sceneY) {
		double x = sceneX - mX - mRotationCenterX, y = sceneY - mY - mRotationCenterY;
		double[] r = rotation();
		double unrotatedX = mRotationCenterX + x * r[0] + y * r[1], unrotatedY = mRotationCenterY - x * r[1] + y * r[0];
		return new float[] { (float) (mScaleCenterX + (unrotatedX - mScaleCenterX) / mScaleX),
				(float) (mScaleCenterY + (unrotatedY - mScaleCenterY) / mScaleY) };
	}

	public boolean contains(float x, float y) {
		float[] local = convertSceneToLocalCoordinates(x, y);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	/** Compares the bounding boxes of both corners, exact for the game's right-angle rotations. */
	public boolean collidesWith(RectangularShape other) {
		float[] a = bounds(), b = other.bounds();
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	private float[] bounds() {
		float[] bounds = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (int corner = 0; corner < 4; corner++) {
			float[] p = convertLocalToSceneCoordinates(corner % 2 * mWidth, corner / 2 * mHeight);
			bounds[0] = Math.min(bounds[0], p[0]);
			bounds[1] = Math.min(bounds[1], p[1]);
			bounds[2] = Math.max(bounds[2], p[0]);
			bounds[3] = Math.max(bounds[3], p[1]);
		}
		return bounds;
	}
}
