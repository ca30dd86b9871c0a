/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.entity.scene.background;

/** The colour behind a scene, red, green and blue from 0 to 1; the stand-in draws nothing. */
public class Background {
	public Background(float red, float green, float blue) {
	}
}
