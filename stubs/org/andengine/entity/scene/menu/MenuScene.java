/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;

/**
 * A screen-fixed scene of menu items. An item is selected while pressed; a touch released on an
 * item clicks it.
 */
public class MenuScene extends Scene {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene menuScene, IMenuItem menuItem, float menuItemLocalX, float menuItemLocalY);
	}

	private final Camera mCamera;
	private final IOnMenuItemClickListener mOnMenuItemClickListener;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();

	public MenuScene(Camera camera) {
		this(camera, null);
	}

	public MenuScene(Camera camera, IOnMenuItemClickListener onMenuItemClickListener) {
		mCamera = camera;
		mOnMenuItemClickListener = onMenuItemClickListener;
		mScreenFixed = true;
	}

	public void addMenuItem(IMenuItem menuItem) {
		mMenuItems.add(menuItem);
		attachChild((Entity) menuItem);
		registerTouchArea((RectangularShape) menuItem);
	}

	/** The stand-in draws nothing, so the background is not kept. */
	public void setBackgroundEnabled(boolean backgroundEnabled) {
	}

	/** Places the items one under another, centred on the screen. */
	public void buildAnimations() {
		float height = 0;
		for (IMenuItem menuItem : mMenuItems) {
			height += ((RectangularShape) menuItem).getHeight();
		}
		float y = (mCamera.getHeight() - height) / 2;
		for (IMenuItem menuItem : mMenuItems) {
			RectangularShape shape = (RectangularShape) menuItem;
			shape.setPosition((mCamera.getWidth() - shape.getWidth()) / 2, y);
			y += shape.getHeight();
		}
	}

	@Override
	protected boolean onAreaTouched(RectangularShape touchArea, TouchEvent touchEvent, float localX, float localY) {
		IMenuItem menuItem = (IMenuItem) touchArea;
		if (touchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			menuItem.onSelected();
		} else if (touchEvent.getAction() == TouchEvent.ACTION_UP) {
			menuItem.onUnselected();
			return mOnMenuItemClickListener != null
					&& mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, localX, localY);
		}
		return true;
	}
}
