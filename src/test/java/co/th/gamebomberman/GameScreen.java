/*
 * Test helper that drives the app through Robolectric. The constructor sets up ActivityStartGame,
 * taps it, takes the Intent it started and builds ActivityGameOne from it, so the game opens with
 * the static state (Stt, Soundfx, saved preferences) that the start screen leaves. Touches go as
 * MotionEvents through each activity's decor view. Time passes only when run idles the main
 * Looper, which fires the engine's 20 ms ticks, and elapsed adds up the seconds run. The other
 * methods read the game scene: plain sprites, flame cells, the player's sprite and the HUD texts.
 */
package co.th.gamebomberman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import co.th.Monster.Monster;
import co.th.Static.ShredPreference;
import co.th.Static.Stt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens the game screen from the start screen as Android does, and touches it in screen pixels. */
class GameScreen {
	/**
	 * setup() takes the activity through create, start and resume, so Stt.width and Stt.height are
	 * filled before any touch.
	 */
	final ActivityController<ActivityStartGame> start = Robolectric.buildActivity(ActivityStartGame.class).setup();
	final ActivityController<ActivityGameOne> controller;
	final ActivityGameOne game;
	double elapsed;

	GameScreen() {
		// A down and then an up at (10, 10); the start scene acts on the up, and Robolectric
		// records the started activity instead of launching it.
		touch(start.get(), MotionEvent.ACTION_DOWN, 10, 10);
		touch(start.get(), MotionEvent.ACTION_UP, 10, 10);
		Intent intent = shadowOf(start.get()).getNextStartedActivity();
		// Pausing the start activity stops its music; StartTest checks that the start music is
		// off.
		start.pause();
		// Building from the recorded Intent gives the game activity whatever the start screen
		// sent.
		controller = Robolectric.buildActivity(ActivityGameOne.class, intent).setup();
		game = controller.get();
	}

	/** Takes the monsters off the map and keeps new ones from coming, for tests of other things. */
	GameScreen withoutMonsters() {
		for (Monster monster : game.mLst_Monster.getListMonster()) {
			// Clearing the handlers stops the monster's own updates; detachSelf takes it out of
			// the scene, but it stays in the monster list.
			monster.getSprite().clearUpdateHandlers();
			monster.getSprite().detachSelf();
		}
		// MonsterTest shows 25 is the cap, so with the count at 25 the three-second timer adds no
		// new monsters.
		Stt.monster_number = 25;
		return this;
	}

	static void touch(Activity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, and the meta state is 0; the event is recycled
		// after dispatch.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
	}

	void down(float x, float y) {
		touch(game, MotionEvent.ACTION_DOWN, x, y);
	}

	void up(float x, float y) {
		touch(game, MotionEvent.ACTION_UP, x, y);
	}

	void tap(float x, float y) {
		down(x, y);
		up(x, y);
	}

	/** Holds the direction pad off its centre by (dx, dy) for the given seconds, then lets go. */
	void walk(float dx, float dy, double seconds) {
		// The pad's centre is at (80, height - 80). An offset of 70 walks about 100 px a second
		// (WalkTest), and the extra 0.2 s after letting go lets the player come to rest.
		down(80 + dx, Stt.height - 80 + dy);
		run(seconds);
		up(80 + dx, Stt.height - 80 + dy);
		run(0.2);
	}

	void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	void pressBomb() {
		// The point lies one eighth of the screen height in from the right and bottom edges; a 480
		// px tall screen, for example, puts it 60 px in from each.
		tap(Stt.width - Stt.height / 8f, Stt.height - Stt.height / 8f);
	}

	/** The visible bombs, blasts and flames. */
	List<Sprite> sprites() {
		List<Sprite> sprites = new ArrayList<Sprite>();
		for (int i = 0; i < game.mScene.getChildCount(); i++) {
			Entity child = game.mScene.getChildByIndex(i);
			// The exact class test leaves out AnimatedSprite and every other subclass, which
			// covers the player and the monsters; only direct children of the scene are looked at.
			if (child.getClass() == Sprite.class && child.isVisible()) {
				sprites.add((Sprite) child);
			}
		}
		return sprites;
	}

	boolean inFlame(int column, int row) {
		for (Sprite sprite : sprites()) {
			// The test uses the cell's centre: column 1, row 2 gives the point (48, 80) in scene
			// pixels.
			if (sprite.contains(column * 32 + 16, row * 32 + 16)) {
				return true;
			}
		}
		return false;
	}

	static void save(String key, String value) {
		ShredPreference.setSharedPreferences(RuntimeEnvironment.getApplication(), key, value);
	}

	void run(double seconds) {
		elapsed += seconds;
		// The time is rounded to whole milliseconds. For example, 0.05 s is 50 ms, which holds two
		// 20 ms engine ticks, and idling runs every delayed message due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	AnimatedSprite player() {
		return game.mBomberman.getSprite();
	}

	/** The HUD's texts: high score, score, time and coins. */
	List<String> texts() {
		List<String> texts = new ArrayList<String>();
		collect(game.mScene, texts);
		return texts;
	}

	private static void collect(Entity entity, List<String> texts) {
		if (entity instanceof TextMenuItem) {
			// The walk is depth-first in child order, so each index into texts() depends on where
			// the HUD items sit in the scene graph; StartTest pins that order.
			texts.add(((TextMenuItem) entity).getText().toString());
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			collect(entity.getChildByIndex(i), texts);
		}
	}
}
