/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Cuts regions from PNG images in the assets: a region is the image's size, a tile the image's
 * size over columns and rows. A missing image, or one that overflows its atlas, fails loudly.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	public static ITextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath,
			int x, int y) {
		return createTiledFromAsset(atlas, context, assetPath, x, y, 1, 1);
	}

	public static ITiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context,
			String assetPath, int x, int y, int tileColumns, int tileRows) {
		int width, height;
		try (DataInputStream in = new DataInputStream(context.getAssets().open(assetPath))) {
			// A PNG file keeps its width and height at bytes 16 to 23.
			in.skipBytes(16);
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read image asset " + assetPath, e);
		}
		if (x + width > atlas.mWidth || y + height > atlas.mHeight) {
			throw new IllegalArgumentException(assetPath + " does not fit its atlas");
		}
		return new TextureRegion(atlas, width / tileColumns, height / tileRows);
	}
}
