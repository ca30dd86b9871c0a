/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.extension.tmx;

/** One cell of a layer: its tileset tile (global id, 0 for none) and its pixel origin. */
public class TMXTile {
	private final int mGlobalTileID, mTileX, mTileY;

	public TMXTile(int globalTileID, int tileX, int tileY) {
		mGlobalTileID = globalTileID;
		mTileX = tileX;
		mTileY = tileY;
	}

	public int getTileX() {
		return mTileX;
	}

	public int getTileY() {
		return mTileY;
	}

	/** The properties of its tileset tile, or null. */
	public TMXProperties<TMXTileProperty> getTMXTileProperties(TMXTiledMap tmxTiledMap) {
		return tmxTiledMap.getTMXTileProperties(mGlobalTileID);
	}
}
