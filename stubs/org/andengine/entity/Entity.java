/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * A node of the scene: position in its parent, children, update handlers, and the visibility,
 * scale and rotation that hit tests use. An update runs the entity's handlers, then
 * its children's; handlers and children added or removed meanwhile are respected.
 */
public class Entity {
	protected float mX, mY;
	protected float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	protected float mRotation, mRotationCenterX, mRotationCenterY;
	private boolean mVisible = true;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(float x, float y) {
		mX = x;
		mY = y;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float x) {
		mX = x;
	}

	public void setY(float y) {
		mY = y;
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public Entity getParent() {
		return mParent;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int index) {
		return mChildren.get(index);
	}

	public void attachChild(Entity child) {
		child.detachSelf();
		child.mParent = this;
		mChildren.add(child);
	}

	public boolean detachSelf() {
		if (mParent == null) {
			return false;
		}
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	/** The stand-in holds no graphics memory, so there is nothing to free. */
	public void dispose() {
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		mUpdateHandlers.add(updateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	/** The stand-in has no entity modifiers, so there is nothing to clear. */
	public void clearEntityModifiers() {
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	/** The stand-in draws nothing, so there is nothing to cull. */
	public void setCullingEnabled(boolean cullingEnabled) {
	}

	public void setScale(float scale) {
		mScaleX = scale;
		mScaleY = scale;
	}

	public void setScaleY(float scaleY) {
		mScaleY = scaleY;
	}

	public void setScaleCenter(float scaleCenterX, float scaleCenterY) {
		mScaleCenterX = scaleCenterX;
		mScaleCenterY = scaleCenterY;
	}

	/** Degrees, clockwise on screen. */
	public void setRotation(float rotation) {
		mRotation = rotation;
	}

	public void setRotationCenter(float rotationCenterX, float rotationCenterY) {
		mRotationCenterX = rotationCenterX;
		mRotationCenterY = rotationCenterY;
	}

	/** The stand-in draws nothing, so alpha has no effect. */
	public void setAlpha(float alpha) {
	}

	public void onUpdate(float secondsElapsed) {
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(secondsElapsed);
			}
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			if (child.mParent == this) {
				child.onUpdate(secondsElapsed);
			}
		}
	}
}
