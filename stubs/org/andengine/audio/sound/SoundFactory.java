/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** Fails with IOException when the asset is missing. */
public class SoundFactory {
	public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String assetPath)
			throws IOException {
		context.getAssets().open(assetPath).close();
		return new Sound();
	}
}
