/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;

/**
 * The root of what the engine updates and hands touches to. A child scene gets touches first and
 * updates after the scene's own entities; with update modal those stop updating, with touch modal
 * the scene's own touch areas get nothing. Touch areas are hit-tested with contains; with binding,
 * a pointer's later events go to the area that bound it. A screen-fixed scene takes touches as on
 * the screen, any other in the scene's coordinates (screen position + camera offset).
 */
public class Scene extends Entity {
	protected boolean mScreenFixed;
	private Scene mParentScene, mChildScene;
	private boolean mChildSceneModalUpdate, mChildSceneModalTouch;
	private boolean mBindingOnActionDown, mBindingOnActionMove;
	private final ArrayList<RectangularShape> mTouchAreas = new ArrayList<RectangularShape>();
	private final HashMap<Integer, RectangularShape> mBoundTouchAreas = new HashMap<Integer, RectangularShape>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	/** The stand-in draws nothing, so the background is not kept. */
	public void setBackground(Background background) {
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(Scene childScene) {
		setChildScene(childScene, false, false, false);
	}

	public void setChildScene(Scene childScene, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		childScene.mParentScene = this;
		mChildScene = childScene;
		mChildSceneModalUpdate = modalUpdate;
		mChildSceneModalTouch = modalTouch;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	/** Leaves this scene's parent: both lose their child scenes. */
	public void back() {
		clearChildScene();
		if (mParentScene != null) {
			mParentScene.clearChildScene();
			mParentScene = null;
		}
	}

	public void registerTouchArea(RectangularShape touchArea) {
		mTouchAreas.add(touchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
		mBindingOnActionDown = enabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean enabled) {
		mBindingOnActionMove = enabled;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener onSceneTouchListener) {
		mOnSceneTouchListener = onSceneTouchListener;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) {
			super.onUpdate(secondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(secondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(TouchEvent touchEvent, Camera camera) {
		if (mChildScene != null && (mChildScene.onSceneTouchEvent(touchEvent, camera) || mChildSceneModalTouch)) {
			return true;
		}
		float x = touchEvent.getX() + (mScreenFixed ? 0 : camera.getXMin());
		float y = touchEvent.getY() + (mScreenFixed ? 0 : camera.getYMin());
		int action = touchEvent.getAction();
		RectangularShape bound = action == TouchEvent.ACTION_UP ? mBoundTouchAreas.remove(touchEvent.getPointerID())
				: mBoundTouchAreas.get(touchEvent.getPointerID());
		if (bound != null) {
			return areaTouched(bound, touchEvent, x, y);
		}
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			RectangularShape touchArea = mTouchAreas.get(i);
			if (touchArea.contains(x, y)) {
				if ((action == TouchEvent.ACTION_DOWN && mBindingOnActionDown)
						|| (action == TouchEvent.ACTION_MOVE && mBindingOnActionMove)) {
					mBoundTouchAreas.put(touchEvent.getPointerID(), touchArea);
				}
				if (areaTouched(touchArea, touchEvent, x, y)) {
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, touchEvent);
	}

	private boolean areaTouched(RectangularShape touchArea, TouchEvent touchEvent, float x, float y) {
		float[] local = touchArea.convertSceneToLocalCoordinates(x, y);
		return onAreaTouched(touchArea, touchEvent, local[0], local[1]);
	}

	protected boolean onAreaTouched(RectangularShape touchArea, TouchEvent touchEvent, float localX, float localY) {
		return touchArea.onAreaTouched(touchEvent, localX, localY);
	}
}
