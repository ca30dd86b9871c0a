/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A screen-fixed scene holding the base at (x, y) and the knob at its centre. A touch on the
 * base moves the knob; every secondsBetweenUpdates the listener gets the knob's offset from the
 * centre, -1 to 1 on each axis, 0, 0 once released.
 */
public class BaseOnScreenControl extends Scene {
	public interface IOnScreenControlListener {
		void onControlChange(BaseOnScreenControl baseOnScreenControl, float valueX, float valueY);
	}

	private final Sprite mControlBase, mControlKnob;
	private float mValueX, mValueY;

	public BaseOnScreenControl(float x, float y, Camera camera, ITextureRegion controlBaseTextureRegion,
			ITextureRegion controlKnobTextureRegion, float timeBetweenUpdates,
			VertexBufferObjectManager vertexBufferObjectManager, final IOnScreenControlListener listener) {
		mScreenFixed = true;
		mControlBase = new Sprite(x, y, controlBaseTextureRegion.getWidth(), controlBaseTextureRegion.getHeight(),
				controlBaseTextureRegion, vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
				boolean released = touchEvent.getAction() == TouchEvent.ACTION_UP;
				mValueX = released ? 0 : Math.max(-1, Math.min(1, localX / getWidth() * 2 - 1));
				mValueY = released ? 0 : Math.max(-1, Math.min(1, localY / getHeight() * 2 - 1));
				refreshControlKnobPosition();
				return true;
			}
		};
		mControlKnob = new Sprite(0, 0, controlKnobTextureRegion.getWidth(), controlKnobTextureRegion.getHeight(),
				controlKnobTextureRegion, vertexBufferObjectManager);
		attachChild(mControlBase);
		attachChild(mControlKnob);
		registerTouchArea(mControlBase);
		refreshControlKnobPosition();
		registerUpdateHandler(new TimerHandler(timeBetweenUpdates, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler timerHandler) {
				onControlChange(listener, mValueX, mValueY);
			}
		}));
	}

	protected void onControlChange(IOnScreenControlListener listener, float valueX, float valueY) {
		listener.onControlChange(this, valueX, valueY);
	}

	public Sprite getControlBase() {
		return mControlBase;
	}

	public Sprite getControlKnob() {
		return mControlKnob;
	}

	/** Puts the knob's centre on the base's centre, moved by the knob's values. */
	public void refreshControlKnobPosition() {
		float[] centre = mControlBase.convertLocalToSceneCoordinates(
				mControlBase.getWidth() * (1 + mValueX) / 2, mControlBase.getHeight() * (1 + mValueY) / 2);
		mControlKnob.setPosition(centre[0] - mControlKnob.getWidth() / 2, centre[1] - mControlKnob.getHeight() / 2);
	}
}
