/*
 * Robolectric tests of bombs: placing them with the bomb button, the cap on how many stand at
 * once, how far a flame reaches, and what a blast does to the player and to a monster. Each test
 * opens the game through GameScreen, most of them without monsters, and moves time on with run and
 * walk. The checks read the visible sprites, the cells in flame, HUD texts, the tile index of the
 * player's sprite, and play counts from the Sound stub.
 */
package co.th.gamebomberman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import co.th.Monster.Monster;
import co.th.Static.ShredPreference;
import co.th.Static.Soundfx;
import co.th.Static.Stt;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BombTest {
	/** Opens the game with saved bomb values; a stored high score keeps ghi from writing its defaults over them. */
	private static GameScreen open(String sobom, String tialua) {
		GameScreen.save(ShredPreference.highscore, "1");
		GameScreen.save(ShredPreference.sobom, sobom);
		GameScreen.save(ShredPreference.tialua, tialua);
		return new GameScreen();
	}

	@Test
	public void aBombBlastsAlongTheFreeCellsAndKillsThePlayerOnIt() {
		// The game runs on ghi's defaults here (MenuTest shows sobom is 1), and in this test the
		// flame reaches one cell from the bomb.
		GameScreen screen = new GameScreen().withoutMonsters();
		AnimatedSprite button = (AnimatedSprite) screen.game.mDigitalControl.getDigitalControl().getChildByIndex(2);
		// A touch 10 px inside the bottom-right corner lands on the bomb button, the same button
		// pressBomb aims at.
		screen.down(Stt.width - 10, Stt.height - 10);
		assertEquals(1, button.getCurrentTileIndex());
		screen.up(Stt.width - 10, Stt.height - 10);
		assertEquals(0, button.getCurrentTileIndex());
		// The player starts on cell (1, 1), pixel (32, 32), so the bomb goes down there.
		screen.pressBomb();
		assertEquals(1, screen.sprites().size());
		assertEquals(32, screen.sprites().get(0).getX(), 0);
		assertEquals(32, screen.sprites().get(0).getY(), 0);
		assertEquals(1, Soundfx.mSound_datbom.getPlayCount());
		// After three seconds the bomb has gone off, and the player never left its cell, so it
		// dies and shows tile 20.
		screen.run(3);
		assertEquals(1, Soundfx.mSound_bombum.getPlayCount());
		// Cells are (column, row) on the 32 px grid: (1, 0) and (0, 1) are edge walls, as WalkTest
		// shows, and (3, 1) and (1, 3) lie beyond a reach of one.
		assertTrue(screen.inFlame(1, 1) && screen.inFlame(2, 1) && screen.inFlame(1, 2));
		assertFalse(screen.inFlame(1, 0) || screen.inFlame(0, 1) || screen.inFlame(3, 1) || screen.inFlame(1, 3));
		assertEquals(20, screen.player().getCurrentTileIndex());
		assertEquals(1, Soundfx.mBomberdie.getPlayCount());
		// A dead player does not move: one second on the pad leaves x at 32.
		screen.walk(70, 0, 1);
		assertEquals(32, screen.player().getX(), 0);
		screen.run(1);
		assertEquals(0, screen.sprites().size());
		// Once it is back, the player is on the start tile 15, and the death has cost 100 coins,
		// shown in the HUD and saved in the preferences.
		screen.run(3.5);
		assertEquals(32, screen.player().getX(), 0);
		assertEquals(15, screen.player().getCurrentTileIndex());
		assertEquals("-100", screen.texts().get(3));
		assertEquals("-100", ShredPreference.getSharedPreferences(RuntimeEnvironment.getApplication(), ShredPreference.money));

		screen.pressBomb();
		// One second to the right moves the player about 100 px (WalkTest), out of reach of a
		// one-cell flame, so it survives on the right-facing idle tile 5.
		screen.walk(70, 0, 1);
		screen.run(3);
		assertEquals(5, screen.player().getCurrentTileIndex());
	}

	@Test
	public void atMostSoBomBombsAndOneACell() {
		GameScreen screen = open("2", "2").withoutMonsters();
		screen.pressBomb();
		screen.pressBomb();
		assertEquals(1, screen.sprites().size());
		// Moving about 30 px counts as a new cell, so the second bomb is placed there; the third
		// press comes from yet another cell and is refused because sobom is 2, and only bombs that
		// are placed play the drop sound.
		screen.walk(70, 0, 0.3);
		screen.pressBomb();
		screen.walk(70, 0, 0.3);
		screen.pressBomb();
		assertEquals(2, screen.sprites().size());
		assertEquals(2, Soundfx.mSound_datbom.getPlayCount());
	}

	@Test
	public void aFlameStopsAtAWallOrAfterTiaLuaCells() {
		GameScreen screen = open("1", "3").withoutMonsters();
		screen.walk(70, 0, 0.3);
		screen.pressBomb();
		// Row 1 is checked on both sides of the bomb and column 2 above and below it; the cells
		// out of flame mark where a wall or the end of a reach of three stops the flame.
		screen.run(3);
		assertTrue(screen.inFlame(1, 1) && screen.inFlame(3, 1) && screen.inFlame(4, 1));
		assertFalse(screen.inFlame(0, 1) || screen.inFlame(5, 1) || screen.inFlame(2, 2) || screen.inFlame(2, 0));
	}

	@Test
	public void aMonsterInAFlameDiesAndRewardsOnce() {
		GameScreen screen = open("2", "2");
		// A cap of 25 stops new monsters from coming; the first monster is frozen by clearing its
		// update handlers and put on cell (2, 1).
		Stt.monster_number = 25;
		Monster monster = screen.game.mLst_Monster.getListMonster().get(0);
		monster.getSprite().clearUpdateHandlers();
		monster.getSprite().setPosition(64, 32);
		// One bomb goes down at the start cell and a second after moving right, and then the
		// player walks down out of row 1.
		screen.pressBomb();
		screen.walk(70, 0, 0.6);
		screen.pressBomb();
		screen.walk(0, 70, 1);
		screen.run(1.5);
		// Elapsed time here is 0.6 + 0.2 + 1 + 0.2 + 1.5 = 3.5 s, so the expected Stt.time is 300
		// - 3 + 2 = 299.
		assertEquals(300 - (int) screen.elapsed + 2, Stt.time);
		screen.run(1);
		// Both bombs have gone off, yet the monster dies only once, with death tile 17, and is
		// paid once: 10 points, which also become the high score, and 100 coins.
		assertEquals(2, Soundfx.mSound_bombum.getPlayCount());
		assertEquals(1, Soundfx.mSound_monsterdie.getPlayCount());
		assertEquals("High Score: 10", screen.texts().get(0));
		assertEquals("Score: 10", screen.texts().get(1));
		assertEquals("100", screen.texts().get(3));
		assertEquals("10", ShredPreference.getSharedPreferences(RuntimeEnvironment.getApplication(), ShredPreference.highscore));
		assertEquals(17, monster.getSprite().getCurrentTileIndex());
	}
}
