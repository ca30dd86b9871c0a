/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

/** Moves its entity by velocity x seconds on each update. */
public class PhysicsHandler implements IUpdateHandler {
	private final Entity mEntity;
	private float mVelocityX, mVelocityY;

	public PhysicsHandler(Entity entity) {
		mEntity = entity;
	}

	public void setVelocity(float velocityX, float velocityY) {
		mVelocityX = velocityX;
		mVelocityY = velocityY;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		mEntity.setPosition(mEntity.getX() + mVelocityX * secondsElapsed,
				mEntity.getY() + mVelocityY * secondsElapsed);
	}

	@Override
	public void reset() {
		setVelocity(0, 0);
	}
}
