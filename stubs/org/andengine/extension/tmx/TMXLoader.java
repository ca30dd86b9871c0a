/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a Tiled .tmx map from the assets: map and tile sizes, tilesets with per-tile properties,
 * layers with CSV data. Tells the listener of each tile that has properties.
 */
public class TMXLoader {
	public interface ITMXTilePropertiesListener {
		void onTMXTileWithPropertiesCreated(TMXTiledMap tmxTiledMap, TMXLayer tmxLayer, TMXTile tmxTile,
				TMXProperties<TMXTileProperty> tmxTileProperties);
	}

	private final AssetManager mAssetManager;
	private final ITMXTilePropertiesListener mListener;

	public TMXLoader(AssetManager assetManager, TextureManager textureManager, TextureOptions textureOptions,
			VertexBufferObjectManager vertexBufferObjectManager, ITMXTilePropertiesListener listener) {
		// The texture manager, texture options and buffer manager are dropped, so no tileset image
		// is loaded, whereas AndEngine loads each tileset's image into a texture made with those
		// options.
		mAssetManager = assetManager;
		mListener = listener;
	}

	public TMXTiledMap loadFromAsset(String assetPath) throws TMXLoadException {
		try (InputStream in = mAssetManager.open(assetPath)) {
			Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			TMXTiledMap tmxTiledMap = new TMXTiledMap(number(map, "tilewidth"), number(map, "tileheight"));
			NodeList tilesets = map.getElementsByTagName("tileset");
			for (int i = 0; i < tilesets.getLength(); i++) {
				Element tileset = (Element) tilesets.item(i);
				NodeList tiles = tileset.getElementsByTagName("tile");
				for (int j = 0; j < tiles.getLength(); j++) {
					Element tile = (Element) tiles.item(j);
					TMXProperties<TMXTileProperty> properties = new TMXProperties<TMXTileProperty>();
					NodeList propertyList = tile.getElementsByTagName("property");
					for (int k = 0; k < propertyList.getLength(); k++) {
						Element property = (Element) propertyList.item(k);
						properties.add(new TMXTileProperty(property.getAttribute("name"), property.getAttribute("value")));
					}
					tmxTiledMap.mTileProperties.put(number(tileset, "firstgid") + number(tile, "id"), properties);
				}
			}
			NodeList layers = map.getElementsByTagName("layer");
			for (int i = 0; i < layers.getLength(); i++) {
				Element layer = (Element) layers.item(i);
				String[] ids = layer.getElementsByTagName("data").item(0).getTextContent().trim().split("\\s*,\\s*");
				TMXTile[][] tiles = new TMXTile[number(layer, "height")][number(layer, "width")];
				for (int n = 0; n < ids.length; n++) {
					int row = n / tiles[0].length, column = n % tiles[0].length;
					tiles[row][column] = new TMXTile(Integer.parseInt(ids[n]), column * tmxTiledMap.mTileWidth,
							row * tmxTiledMap.mTileHeight);
				}
				TMXLayer tmxLayer = new TMXLayer(tmxTiledMap, tiles);
				tmxTiledMap.getTMXLayers().add(tmxLayer);
				for (TMXTile[] tileRow : tiles) {
					for (TMXTile tmxTile : tileRow) {
						TMXProperties<TMXTileProperty> properties = tmxTile.getTMXTileProperties(tmxTiledMap);
						if (properties != null) {
							mListener.onTMXTileWithPropertiesCreated(tmxTiledMap, tmxLayer, tmxTile, properties);
						}
					}
				}
			}
			return tmxTiledMap;
		} catch (Exception e) {
			throw new TMXLoadException(e);
		}
	}

	private static int number(Element element, String attribute) {
		return Integer.parseInt(element.getAttribute(attribute));
	}
}
