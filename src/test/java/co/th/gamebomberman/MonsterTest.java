/*
 * Tests of monsters. Monsters appear every three seconds up to 25, move over free cells and never
 * stand in a wall; a dead one leaves only when its death animation ends, and touching a living one
 * kills the player. Each test gets a fresh GameScreen with the monsters left on. monsters is the
 * game's live list, so it grows as the game adds to it. assertNoneInAWall checks each monster's
 * map point against the wall layer.
 */
package co.th.gamebomberman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Point;

import co.th.Monster.Monster;
import co.th.Static.Soundfx;
import co.th.Static.Stt;

import java.util.List;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.TextureManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonsterTest {
	final GameScreen screen = new GameScreen();
	final List<Monster> monsters = screen.game.mLst_Monster.getListMonster();

	private void assertNoneInAWall() {
		for (Monster monster : monsters) {
			Point cell = monster.getToaDo_inMaps();
			// getToaDo_inMaps gives pixel coordinates (StartTest divides them by 32), and
			// collides_layer_wall is passed them as they are.
			assertFalse(screen.game.mMapsControl.collides_layer_wall(cell.x, cell.y));
		}
	}

	@Test
	public void monstersComeEveryThreeSecondsUpTo25AndWalkTheFreeCells() {
		// One monster is there from the start and three more come at 3, 6 and 9 s, four in all;
		// the appear sound plays only for the three that are added, hence the + 1.
		screen.run(10);
		assertEquals(4, monsters.size());
		assertEquals(4, Soundfx.mMonster_xuathien.getPlayCount() + 1);
		float[] x = new float[4];
		for (int i = 0; i < 4; i++) {
			// x and y are folded into one number, y times 1000 plus x, so one compare shows a move
			// on either axis; the map is 992 px wide, so the two parts cannot run together.
			x[i] = monsters.get(i).getSprite().getX() + 1000 * monsters.get(i).getSprite().getY();
		}
		screen.run(0.5);
		for (int i = 0; i < 4; i++) {
			assertNotEquals(x[i], monsters.get(i).getSprite().getX() + 1000 * monsters.get(i).getSprite().getY(), 0);
		}
		assertNoneInAWall();
		// After 80 s, 1 + 26 arrivals would make 27, but the list stops at 25, and 20 s more add
		// none.
		screen.run(60);
		assertNoneInAWall();
		screen.run(10);
		assertEquals(25, monsters.size());
		screen.run(20);
		assertEquals(25, monsters.size());
	}

	@Test
	public void theCountDropsOnlyWhenADeathAnimationEndsAndItsTexturesAreUnloaded() {
		// 81 s brings the game to the cap of 25.
		screen.run(81);
		TextureManager textures = screen.game.getEngine().getTextureManager();
		int loaded = textures.getLoadedTextureCount();
		monsters.get(0).StatusDie();
		// The count drops between 3.9 and 4.1 s after StatusDie, when the death animation ends.
		// The dead monster stays in the list, hidden and detached, and ten textures are unloaded.
		screen.run(3.9);
		assertEquals(25, Stt.monster_number);
		assertEquals(25, monsters.size());
		screen.run(0.2);
		assertEquals(24, Stt.monster_number);
		assertFalse(monsters.get(0).getSprite().isVisible());
		assertNull(monsters.get(0).getSprite().getParent());
		assertEquals(loaded - 10, textures.getLoadedTextureCount());
		// The freed place lets a new monster come within 3 s, so the list reaches 26 while the
		// dead one stays in it.
		screen.run(3);
		assertEquals(26, monsters.size());
	}

	@Test
	public void aMonsterTurnsAtAWallAndNeverWalksIntoOne() {
		AnimatedSprite sprite = monsters.get(0).getSprite();
		float x = sprite.getX(), y = sprite.getY();
		screen.run(0.1);
		float dx = Math.signum(sprite.getX() - x), dy = Math.signum(sprite.getY() - y);
		// The monster is put on the edge cell it is heading for, x 928 (column 29) or 32 and y 480
		// (row 15) or 32, so its next step runs into a wall.
		sprite.setPosition(dx > 0 ? 928 : 32, dy > 0 ? 480 : 32);
		for (int i = 0; i < 40; i++) {
			x = sprite.getX();
			y = sprite.getY();
			screen.run(0.05);
			assertNoneInAWall();
		}
		assertFalse(dx == Math.signum(sprite.getX() - x) && dy == Math.signum(sprite.getY() - y));
	}

	@Test
	public void touchingALivingMonsterKillsThePlayerOncePerLife() {
		// The cap keeps other monsters out; a monster put on the player's cell kills it within 0.3
		// s, and the score falls from 10 to 0.
		Stt.monster_number = 25;
		screen.game.mMenu.setScore(10);
		monsters.get(0).getSprite().setPosition(32, 32);
		screen.run(0.3);
		assertEquals("Score: 0", screen.texts().get(1));
		assertEquals(20, screen.player().getCurrentTileIndex());
		assertEquals(1, Soundfx.mBomberdie.getPlayCount());
		// After 5.3 s the player is back and has paid 100 coins; a monster on it again kills it a
		// second time, so a touch kills once per life, not once per game.
		screen.run(5.3);
		assertEquals("-100", screen.texts().get(3));
		monsters.get(0).getSprite().setPosition(32, 32);
		screen.run(0.3);
		assertEquals(2, Soundfx.mBomberdie.getPlayCount());
	}
}
