/*
 * Tests of walking with the on-screen pad: speed, walk frames and idle tiles, walls at the map
 * edges, which axis wins when both are pushed, and the camera following the player within the map.
 * Every test starts without monsters.
 */
package co.th.gamebomberman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.th.Static.Stt;

import org.andengine.engine.camera.Camera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalkTest {
	final GameScreen screen = new GameScreen().withoutMonsters();

	@Test
	public void holdingThePadWalksThePlayerAndTheCameraFollows() {
		// A press 70 px right of the pad's centre walks about 100 px in one second, from 32 to 132
		// give or take 10, on walk frames 6 to 9.
		screen.down(150, Stt.height - 80);
		screen.run(1);
		assertEquals(132, screen.player().getX(), 10);
		assertEquals(32, screen.player().getY(), 0);
		int frame = screen.player().getCurrentTileIndex();
		assertTrue("frame " + frame, frame >= 6 && frame <= 9);
		screen.up(150, Stt.height - 80);
		screen.run(0.2);
		// After release and 0.2 s to settle, the player stays put on the right-facing idle tile 5.
		float x = screen.player().getX();
		screen.run(1);
		assertEquals(x, screen.player().getX(), 0);
		assertEquals(5, screen.player().getCurrentTileIndex());
		screen.walk(70, 0, 20);
		// Twenty seconds to the right end against the wall, with the player's centre in column 29,
		// and the camera's left edge stops at its bound, map width 992 minus the screen width.
		assertEquals(29, (int) (screen.player().getX() + 16) / 32);
		Camera camera = screen.game.mCamera;
		assertEquals(992 - Stt.width, camera.getXMin(), 0);
	}

	@Test
	public void aWallStopsEachDirectionAndTheCameraStaysInTheMap() {
		screen.walk(-70, 0, 1);
		screen.walk(0, -70, 1);
		// Left and up from (32, 32) are walls, so neither moves the player.
		assertEquals(32, screen.player().getX(), 0);
		assertEquals(32, screen.player().getY(), 0);
		screen.walk(0, 70, 20);
		screen.walk(70, 0, 30);
		assertEquals(29, (int) (screen.player().getX() + 16) / 32);
		// Column 29 and row 15 are the last free ones, and the camera's corner stops at 992 -
		// width and 544 - height.
		assertEquals(15, (int) (screen.player().getY() + 16) / 32);
		Camera camera = screen.game.mCamera;
		assertEquals(992 - Stt.width, camera.getXMin(), 0);
		assertEquals(544 - Stt.height, camera.getYMin(), 0);
	}

	@Test
	public void horizontalBeatsVertical() {
		// With both axes pushed, the player moves right and y stays at 32, so the horizontal push
		// wins.
		screen.walk(60, -50, 0.5);
		assertEquals(32, screen.player().getY(), 0);
		assertTrue(screen.player().getX() > 60);
	}

	@Test
	public void theIdleTileFollowsTheLastDirection() {
		// The idle tile follows the last direction: right gives 5, down 15, up 10 and left 0.
		screen.walk(70, 0, 0.3);
		assertEquals(5, screen.player().getCurrentTileIndex());
		screen.walk(0, 70, 0.3);
		assertEquals(15, screen.player().getCurrentTileIndex());
		screen.walk(0, -70, 0.2);
		assertEquals(10, screen.player().getCurrentTileIndex());
		screen.walk(-70, 0, 0.2);
		assertEquals(0, screen.player().getCurrentTileIndex());
	}
}
