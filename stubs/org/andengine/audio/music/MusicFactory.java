/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Fails with IOException when the asset is missing. */
public class MusicFactory {
	public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath)
			throws IOException {
		context.getAssets().open(assetPath).close();
		return new Music();
	}
}
