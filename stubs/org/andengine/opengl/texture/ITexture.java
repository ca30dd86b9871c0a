/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.opengl.texture;

public interface ITexture {
	void load();

	void unload();
}
