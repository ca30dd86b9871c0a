/*
 * Tests of the menus and the saved values. They cover the lose menu when the five-minute clock
 * runs out, the pause menu that Back opens with its resume and quit items, high score and coins
 * carried to the next game through the preferences, and the clock's format. Menu items are hit by
 * tapping points measured from the screen centre. The results are read from the HUD texts, the
 * engine's current scene, the Sound and Music stubs and the preferences.
 */
package co.th.gamebomberman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import co.th.Static.ShredPreference;
import co.th.Static.Soundfx;
import co.th.Static.Stt;

import org.andengine.entity.scene.menu.MenuScene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void whenTheClockRunsOutTheLoseMenuShowsAndItsButtonClosesTheGame() {
		GameScreen screen = new GameScreen();
		// The clock starts at 300 s and shows minutes and two-digit seconds, so one second later
		// it reads 4:59.
		screen.run(1);
		assertEquals("Time: 4:59", screen.texts().get(2));
		screen.run(299);
		assertEquals("Time: 0:00", screen.texts().get(2));
		// At zero the lose menu is set as a child scene of the game scene; the lose sound plays
		// once and the game music stops.
		assertTrue(screen.game.mScene.getChildScene() instanceof MenuScene);
		assertEquals(1, Soundfx.mLose.getPlayCount());
		assertFalse(Soundfx.mMusic_gamemain.isPlaying());
		// Five more seconds leave the clock at 0:00: it does not count below zero.
		screen.run(5);
		assertEquals("Time: 0:00", screen.texts().get(2));
		// The screen centre hits the lose menu's button; the click count is 2 because the tap on
		// the start screen already played one.
		screen.tap(Stt.width / 2, Stt.height / 2);
		assertEquals(2, Soundfx.mSound_click.getPlayCount());
		assertTrue(screen.game.isFinishing());
	}

	@Test
	public void backPausesTheGameAndResumeBringsItBack() {
		GameScreen screen = new GameScreen();
		screen.back();
		// Back swaps the engine's scene itself for the pause menu, unlike the lose menu, which
		// sits as a child scene.
		assertTrue(screen.game.getEngine().getScene() instanceof MenuScene);
		assertEquals(1, Soundfx.mMenushow.getPlayCount());
		assertFalse(Soundfx.mMusic_gamemain.isPlaying());
		// Ten seconds in the pause menu leave the clock at 5:00, so game time stands still there.
		screen.run(10);
		assertEquals("Time: 5:00", screen.texts().get(2));
		// Resume sits one sixteenth of the screen width above the centre and quit the same
		// distance below; an 800 px wide screen puts each of them 50 px off centre.
		screen.tap(Stt.width / 2, Stt.height / 2 - Stt.width / 16);
		assertSame(screen.game.mScene, screen.game.getEngine().getScene());
		assertTrue(Soundfx.mMusic_gamemain.isPlaying());
		screen.run(1);
		assertEquals("Time: 4:59", screen.texts().get(2));
		// Two Backs in a row open the pause menu and close it again, ending on the game scene.
		screen.back();
		screen.back();
		assertSame(screen.game.mScene, screen.game.getEngine().getScene());
	}

	@Test
	public void quitInThePauseMenuClosesTheGame() {
		GameScreen screen = new GameScreen();
		screen.back();
		screen.tap(Stt.width / 2, Stt.height / 2 + Stt.width / 16);
		assertTrue(screen.game.isFinishing());
	}

	@Test
	public void highScoreAndCoinsAreKeptForTheNextGame() {
		GameScreen screen = new GameScreen();
		// StatusDie is called without waiting for its animation to end. Destroying the activity
		// and opening a new GameScreen starts a fresh game, which reads back a high score of 10
		// and 100 coins, while the score starts again at 0.
		screen.game.mLst_Monster.getListMonster().get(0).StatusDie();
		screen.controller.pause().stop().destroy();
		screen = new GameScreen();
		assertEquals("High Score: 10", screen.texts().get(0));
		assertEquals("Score: 0", screen.texts().get(1));
		assertEquals("100", screen.texts().get(3));
	}

	@Test
	public void onlyAHigherScoreReplacesTheHighScore() {
		GameScreen screen = new GameScreen();
		// Only the larger value is kept as high score: 30 and then 20 leaves 30, while the score
		// shows 20.
		screen.game.mMenu.setScore(30);
		screen.game.mMenu.setScore(20);
		assertEquals("High Score: 30", screen.texts().get(0));
		assertEquals("Score: 20", screen.texts().get(1));
		assertEquals(30, Stt.high_score);
	}

	@Test
	public void ghiWritesTheDefaultsOnlyWhenNothingIsSaved() {
		Context context = RuntimeEnvironment.getApplication();
		// On empty preferences ghi writes the defaults, sobom as "1" among them; with money
		// already saved as 500, a second ghi leaves it as it is.
		ShredPreference.ghi(context);
		assertEquals("1", ShredPreference.getSharedPreferences(context, ShredPreference.sobom));
		GameScreen.save(ShredPreference.money, "500");
		ShredPreference.ghi(context);
		assertEquals("500", ShredPreference.getSharedPreferences(context, ShredPreference.money));
	}

	@Test
	public void theSecondsShowTwoDigits() {
		GameScreen screen = new GameScreen();
		// 300 - 55 = 245 s, which is 4 min 5 s, shown with a leading zero as 4:05.
		screen.run(55);
		assertEquals("Time: 4:05", screen.texts().get(2));
	}
}
