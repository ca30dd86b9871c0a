/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

/** A grid of tiles, as an entity at the map's origin. */
public class TMXLayer extends Entity {
	private final TMXTiledMap mTMXTiledMap;
	private final TMXTile[][] mTMXTiles;

	TMXLayer(TMXTiledMap tmxTiledMap, TMXTile[][] tmxTiles) {
		mTMXTiledMap = tmxTiledMap;
		mTMXTiles = tmxTiles;
	}

	/** Width in pixels. */
	public int getWidth() {
		return mTMXTiles[0].length * mTMXTiledMap.mTileWidth;
	}

	/** Height in pixels. */
	public int getHeight() {
		return mTMXTiles.length * mTMXTiledMap.mTileHeight;
	}

	/** The tile at a point of the scene, or null outside the layer. */
	public TMXTile getTMXTileAt(float x, float y) {
		int column = (int) Math.floor((x - getX()) / mTMXTiledMap.mTileWidth);
		int row = (int) Math.floor((y - getY()) / mTMXTiledMap.mTileHeight);
		if (row < 0 || row >= mTMXTiles.length || column < 0 || column >= mTMXTiles[0].length) {
			return null;
		}
		return mTMXTiles[row][column];
	}

	/** Throws ArrayIndexOutOfBoundsException outside the layer. */
	public TMXTile getTMXTile(int column, int row) {
		return mTMXTiles[row][column];
	}
}
