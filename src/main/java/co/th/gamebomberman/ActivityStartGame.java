/*
 * Shows the start screen and opens the game from it. While the engine options are built it records
 * the display size in Stt, calls ShredPreference.ghi and makes a camera and resolution policy of
 * exactly that size. This runs before ActivityGameOne starts, so the game's camera can rely on
 * those Stt values. The start-screen sounds load with the resources, and the start music follows
 * the activity's resume and pause. A finger lifted anywhere on the scene plays the click and
 * starts ActivityGameOne.
 */
package co.th.gamebomberman;

import android.content.Intent;

import co.th.Static.ShredPreference;
import co.th.Static.Soundfx;
import co.th.Static.Stt;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Start screen: keeps the screen size and the saved defaults, plays the start music while shown,
 * and a tap opens the game.
 */
public class ActivityStartGame extends SimpleBaseGameActivity {

	@Override
	public EngineOptions onCreateEngineOptions() {
		// ActivityGameOne's camera reads the screen size from Stt.
		Stt.width = getResources().getDisplayMetrics().widthPixels;
		Stt.height = getResources().getDisplayMetrics().heightPixels;
		// ghi gets this activity as its Context; MenuTest expects it to write default values only
		// when nothing has been saved yet.
		ShredPreference.ghi(this);
		// The camera starts at the origin and covers exactly the display's pixels, and the ratio
		// policy is given the same width and height.
		Camera mCamera = new Camera(0, 0, Stt.width, Stt.height);
		// The first argument asks for full screen, and the orientation stays fixed in landscape.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(Stt.width, Stt.height), mCamera);
	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		// Every resume restarts the start music and every pause stops it, so GameScreen pauses
		// this activity once the game has been started.
		Soundfx.playnen_gamestart();
	}

	@Override
	public synchronized void onPauseGame() {
		super.onPauseGame();
		Soundfx.stopnen_gamestart();
	}

	@Override
	protected void onCreateResources() {
		Soundfx.createSoundActivityStartGame(mEngine, this);
	}

	@Override
	protected Scene onCreateScene() {
		Scene mScene = new Scene();
		mScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));
		mScene.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// Only the release acts, so one tap opens the game once; the listener still
				// returns true for down and move events and so consumes them.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Soundfx.playSoundClick();
					// This activity is not finished here; the game is started on top of it.
					startActivity(new Intent(ActivityStartGame.this, ActivityGameOne.class));
				}
				return true;
			}
		});
		return mScene;
	}
}
