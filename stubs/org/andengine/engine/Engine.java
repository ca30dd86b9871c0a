/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * While started, ticks every 20 ms on the main Looper: queued runnables first, then the camera
 * and the current scene with the seconds elapsed. Touches go to the current scene.
 */
public class Engine {
	private static final long TICK_MS = 20;
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;
	/**
	 * In this stub, ticks are posted every 20 ms to a Handler on the main Looper, unlike
	 * AndEngine, whose engine updates on its own update thread; here game time moves only when a
	 * test idles the main Looper.
	 */
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			mHandler.postDelayed(this, TICK_MS);
		}
	};

	public Engine(EngineOptions options) {
		mCamera = options.getCamera();
	}

	public Camera getCamera() {
		return mCamera;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene scene) {
		mScene = scene;
	}

	public void runOnUpdateThread(Runnable runnable) {
		mUpdateThreadRunnables.add(runnable);
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	private void onUpdate(float seconds) {
		ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		mCamera.onUpdate(seconds);
		if (mScene != null) {
			mScene.onUpdate(seconds);
		}
	}

	/** One TouchEvent per pointer that the MotionEvent concerns, in screen pixels. */
	public boolean onTouchEvent(MotionEvent event) {
		int action;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			action = TouchEvent.ACTION_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			action = TouchEvent.ACTION_MOVE;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			action = TouchEvent.ACTION_UP;
			break;
		default:
			return false;
		}
		for (int i = 0; i < event.getPointerCount(); i++) {
			if ((action == TouchEvent.ACTION_MOVE || i == event.getActionIndex()) && mScene != null) {
				mScene.onSceneTouchEvent(new TouchEvent(action, event.getPointerId(i), event.getX(i), event.getY(i)), mCamera);
			}
		}
		return true;
	}
}
