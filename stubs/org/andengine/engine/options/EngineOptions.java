/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private final TouchOptions mTouchOptions = new TouchOptions();
	private final AudioOptions mAudioOptions = new AudioOptions();

	public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation,
			IResolutionPolicy resolutionPolicy, Camera camera) {
		mCamera = camera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public TouchOptions getTouchOptions() {
		return mTouchOptions;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	/** The stand-in always hands on every pointer. */
	public static class TouchOptions {
		public void setNeedsMultiTouch(boolean needsMultiTouch) {
		}
	}

	/** The stand-in makes no sound, so nothing depends on these. */
	public static class AudioOptions {
		public void setNeedsSound(boolean needsSound) {
		}

		public void setNeedsMusic(boolean needsMusic) {
		}
	}
}
