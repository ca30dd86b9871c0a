/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite showing one tile of its region. An animation shows its frames for their durations,
 * then repeats loopCount more times (-1: forever) and stays on its last frame. It advances in the
 * sprite's own update, so clearing the update handlers leaves it running.
 */
public class AnimatedSprite extends Sprite {
	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite animatedSprite, int initialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite animatedSprite, int oldFrameIndex, int newFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite animatedSprite, int remainingLoopCount, int initialLoopCount);

		void onAnimationFinished(AnimatedSprite animatedSprite);
	}

	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mFrameIndex, mLoopCount, mRemainingLoopCount;
	private long mFrameElapsedMillis;
	private IAnimationListener mListener;

	public AnimatedSprite(float x, float y, float width, float height, ITiledTextureRegion tiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		// The tiled region goes to Sprite, which keeps nothing of it, so the tile index set here
		// is only a number; in AndEngine it picks which tile of the region is drawn.
		super(x, y, width, height, tiledTextureRegion, vertexBufferObjectManager);
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int currentTileIndex) {
		mCurrentTileIndex = currentTileIndex;
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public void animate(long[] frameDurations, int firstTileIndex, int lastTileIndex, boolean loop) {
		int[] frames = new int[lastTileIndex - firstTileIndex + 1];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = firstTileIndex + i;
		}
		animate(frameDurations, frames, loop ? -1 : 0);
	}

	public void animate(long[] frameDurations, int[] frames, int loopCount) {
		animate(frameDurations, frames, loopCount, null);
	}

	public void animate(long[] frameDurations, int[] frames, int loopCount, IAnimationListener listener) {
		mFrameDurations = frameDurations;
		mFrames = frames;
		mLoopCount = loopCount;
		mRemainingLoopCount = loopCount;
		mListener = listener;
		mFrameIndex = 0;
		mFrameElapsedMillis = 0;
		mCurrentTileIndex = frames[0];
		mAnimationRunning = true;
		if (listener != null) {
			listener.onAnimationStarted(this, loopCount);
		}
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		super.onUpdate(secondsElapsed);
		if (mAnimationRunning) {
			// Each tick is rounded to whole milliseconds, so a tick under half a millisecond adds
			// nothing, whereas AndEngine counts animation time in nanoseconds.
			mFrameElapsedMillis += Math.round(secondsElapsed * 1000);
		}
		while (mAnimationRunning && mFrameElapsedMillis >= mFrameDurations[mFrameIndex]) {
			IAnimationListener listener = mListener;
			mFrameElapsedMillis -= mFrameDurations[mFrameIndex];
			int oldFrameIndex = mFrameIndex;
			if (mFrameIndex + 1 < mFrames.length) {
				mFrameIndex++;
			} else if (mRemainingLoopCount != 0) {
				mRemainingLoopCount -= mRemainingLoopCount > 0 ? 1 : 0;
				mFrameIndex = 0;
				if (listener != null) {
					listener.onAnimationLoopFinished(this, mRemainingLoopCount, mLoopCount);
				}
			} else {
				mAnimationRunning = false;
				if (listener != null) {
					listener.onAnimationFinished(this);
				}
				return;
			}
			mCurrentTileIndex = mFrames[mFrameIndex];
			if (listener != null) {
				listener.onAnimationFrameChanged(this, oldFrameIndex, mFrameIndex);
			}
		}
	}
}
