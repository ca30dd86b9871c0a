/*
 * A runnable demo, not a check: it opens the game as the tests do and prints the screen and map
 * sizes. It then prints the player, each monster, the HUD, the sound play counts and the music
 * state, once at opening and again after one second of game time.
 */
package co.th.gamebomberman;

import co.th.Monster.Monster;
import co.th.Static.Soundfx;
import co.th.Static.Stt;

import org.andengine.extension.tmx.TMXLayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command (see README): opens the game from the start screen and prints what it holds. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void play() {
		GameScreen screen = new GameScreen();
		// The scene's first child is taken as the TMX map layer; StartTest finds it 992 by 544 px.
		TMXLayer map = (TMXLayer) screen.game.mScene.getChildByIndex(0);
		System.out.println("Screen " + Stt.width + " x " + Stt.height + ", map " + map.getWidth() + " x " + map.getHeight());
		print("At open", screen);
		screen.run(1);
		print("After 1 s", screen);
	}

	private static void print(String when, GameScreen screen) {
		System.out.println(when + ":\n  player at (" + screen.player().getX() + ", " + screen.player().getY()
				+ ") on tile " + screen.player().getCurrentTileIndex());
		for (Monster monster : screen.game.mLst_Monster.getListMonster()) {
			// Dividing the map point by 32 gives the monster's column and row.
			System.out.println("  monster at (" + monster.getSprite().getX() + ", " + monster.getSprite().getY()
					+ ") in cell (" + monster.getToaDo_inMaps().x / 32 + ", " + monster.getToaDo_inMaps().y / 32 + ")");
		}
		// The counts come from the Sound stub, which only counts plays.
		System.out.println("  HUD " + screen.texts() + "\n  sounds played: welcome " + Soundfx.mStartGame_welcome.getPlayCount()
				+ ", click " + Soundfx.mSound_click.getPlayCount() + ", monster appears "
				+ Soundfx.mMonster_xuathien.getPlayCount() + "\n  music: game "
				+ (Soundfx.mMusic_gamemain.isPlaying() ? "playing" : "paused") + ", start screen "
				+ (Soundfx.mMusic_startgame.isPlaying() ? "playing" : "paused"));
	}
}
