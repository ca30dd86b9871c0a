/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.entity.scene.background;

/** The colour behind a scene, red, green and blue from 0 to 1. */
public class Background {
	private final float mRed, mGreen, mBlue;

	public Background(float red, float green, float blue) {
		mRed = red;
		mGreen = green;
		mBlue = blue;
	}
}
