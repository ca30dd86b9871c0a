/*
 * Checks the state right after the tap on the start screen: a 992 by 544 px map (31 by 17 cells of
 * 32 px), the player on cell (1, 1) with tile 15, a single monster, the HUD texts, one click and
 * one welcome sound, and the game music on with the start music off.
 */
package co.th.gamebomberman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.th.Static.Soundfx;

import android.graphics.Point;

import java.util.Arrays;

import org.andengine.extension.tmx.TMXLayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void aTapOnTheStartScreenOpensTheGame() {
		GameScreen screen = new GameScreen();
		TMXLayer map = (TMXLayer) screen.game.mScene.getChildByIndex(0);
		assertEquals(992, map.getWidth());
		assertEquals(544, map.getHeight());
		assertEquals(32, screen.player().getX(), 0);
		assertEquals(32, screen.player().getY(), 0);
		assertEquals(15, screen.player().getCurrentTileIndex());
		assertEquals(1, screen.game.mLst_Monster.getListMonster().size());
		Point cell = screen.game.mLst_Monster.getListMonster().get(0).getToaDo_inMaps();
		// The monster's pixel point is divided by 32 to give a cell, and any cell in columns 19 to
		// 20 and rows 11 to 12 passes.
		assertTrue(cell.toString(), cell.x / 32 >= 19 && cell.x / 32 <= 20 && cell.y / 32 >= 11 && cell.y / 32 <= 12);
		assertEquals(Arrays.asList("High Score: 0", "Score: 0", "Time: 5:00", "0"), screen.texts());
		assertEquals(1, Soundfx.mSound_click.getPlayCount());
		assertEquals(1, Soundfx.mStartGame_welcome.getPlayCount());
		assertTrue(Soundfx.mMusic_gamemain.isPlaying());
		assertTrue(!Soundfx.mMusic_startgame.isPlaying());
	}
}
