/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.extension.tmx;

import java.util.ArrayList;
import java.util.HashMap;

public class TMXTiledMap {
	final int mTileWidth, mTileHeight;
	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();
	final HashMap<Integer, TMXProperties<TMXTileProperty>> mTileProperties = new HashMap<Integer, TMXProperties<TMXTileProperty>>();

	TMXTiledMap(int tileWidth, int tileHeight) {
		mTileWidth = tileWidth;
		mTileHeight = tileHeight;
	}

	public ArrayList<TMXLayer> getTMXLayers() {
		return mTMXLayers;
	}

	public TMXProperties<TMXTileProperty> getTMXTileProperties(int globalTileID) {
		return mTileProperties.get(globalTileID);
	}
}
