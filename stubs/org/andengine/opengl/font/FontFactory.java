/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	public static Font create(FontManager fontManager, ITexture texture, Typeface typeface, float size,
			boolean antiAlias, int color) {
		return new Font(size);
	}
}
