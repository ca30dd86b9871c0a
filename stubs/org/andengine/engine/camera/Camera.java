/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.engine.camera;

/** The rectangle of the scene that the screen shows. */
public class Camera {
	protected float mXMin, mYMin, mWidth, mHeight;

	public Camera(float x, float y, float width, float height) {
		mXMin = x;
		mYMin = y;
		mWidth = width;
		mHeight = height;
	}

	public float getXMin() {
		return mXMin;
	}

	public float getYMin() {
		return mYMin;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void onUpdate(float seconds) {
	}
}
