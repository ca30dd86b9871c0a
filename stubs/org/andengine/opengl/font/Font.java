/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.opengl.font;

public class Font {
	private final float mSize;

	public Font(float size) {
		mSize = size;
	}

	public float getSize() {
		return mSize;
	}

	public void load() {
	}
}
