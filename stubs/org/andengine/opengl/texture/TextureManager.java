/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

/** Keeps the textures that are loaded, that is, that would hold texture memory. */
public class TextureManager {
	private final Set<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public void loadTexture(ITexture texture) {
		mTexturesLoaded.add(texture);
	}

	public void unloadTexture(ITexture texture) {
		mTexturesLoaded.remove(texture);
	}

	public int getLoadedTextureCount() {
		return mTexturesLoaded.size();
	}
}
