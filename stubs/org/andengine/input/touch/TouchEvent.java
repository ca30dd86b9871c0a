/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.input.touch;

/** One pointer's down, move or up, at a position on the screen. */
public class TouchEvent {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;

	private final int mAction, mPointerID;
	private final float mX, mY;

	public TouchEvent(int action, int pointerID, float x, float y) {
		mAction = action;
		mPointerID = pointerID;
		mX = x;
		mY = y;
	}

	public int getAction() {
		return mAction;
	}

	public int getPointerID() {
		return mPointerID;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}
}
