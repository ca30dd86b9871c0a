/*
 * Loads joystick base and knob images into one 256 by 128 atlas, with the base at x 0 and the knob
 * at x 128. createDigitalControl then builds a digital on-screen joystick in the bottom-left
 * corner and turns its direction into Bomberman movement calls. The joystick is installed as the
 * scene's child scene and is reached through getDigitalControl, which ClickBomControl uses to
 * attach its own button to the same control.
 */
package co.th.Control;

import android.content.Context;
import android.opengl.GLES20;

import co.th.Bomberman.Bomberman;
import co.th.Static.Stt;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.andengine.engine.camera.hud.controls.DigitalOnScreenControl;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class DigitalControl {
	Context context;
	Scene mScene;
	Engine mEngine;
	ITextureRegion mRegion_base, mRegion_knob;
	DigitalOnScreenControl mDigitalControl;
	Bomberman mBomberman;

	public DigitalControl(Context context, Scene scene, Engine engine) {
		this.context = context;
		mScene = scene;
		mEngine = engine;

		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(
				engine.getTextureManager(), 256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mRegion_base = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, context,
				"img/onscreen_control_base.png", 0, 0);
		mRegion_knob = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, context,
				"img/onscreen_control_knob.png", 128, 0);
		mBitmapTextureAtlas.load();
	}

	/**
	 * Must run before getDigitalControl is used; until then it returns null.
	 */
	public void createDigitalControl(final Bomberman entity) {
		mBomberman = entity;

		// y is the screen height minus the base height, so the base sits flush with the
		// bottom-left corner. The 0.1f is the number of seconds between listener updates.
		mDigitalControl = new DigitalOnScreenControl(0, Stt.height
				- mRegion_base.getHeight(), mEngine.getCamera(), mRegion_base,
				mRegion_knob, 0.1f, mEngine.getVertexBufferObjectManager(),
				new BaseOnScreenControl.IOnScreenControlListener() {
					// Example: fValx 1 with fValy -1 gives move_right; fValx 0 with fValy 1 gives
					// move_down; both 0 gives stop_move.
					@Override
					public void onControlChange(BaseOnScreenControl arg0,
							float fValx, float fValy) {
						// horizontal input takes priority over vertical
						if (fValx == 0 && fValy == 0)
							mBomberman.stop_move();
						else if (fValx < 0)
							mBomberman.move_left();
						else if (fValx > 0)
							mBomberman.move_right();
						else if (fValy < 0)
							mBomberman.move_up();
						else if (fValy > 0)
							mBomberman.move_down();

					}
				});

		mDigitalControl.getControlBase().setBlendFunction(
				GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mDigitalControl.getControlBase().setAlpha(0.5f);
		// Scaling about local point (0, 128) rather than the centre keeps that point fixed while
		// the base grows by 1.25.
		mDigitalControl.getControlBase().setScaleCenter(0, 128);
		mDigitalControl.getControlBase().setScale(1.25f);
		mDigitalControl.getControlKnob().setScale(1.25f);
		// The knob is re-placed after both scale changes so it sits on the resized base.
		mDigitalControl.refreshControlKnobPosition();
		// As a child scene the control draws over the game scene and takes touches before it.
		mScene.setChildScene(mDigitalControl);

	}

	public DigitalOnScreenControl getDigitalControl() {
		return mDigitalControl;
	}
}
