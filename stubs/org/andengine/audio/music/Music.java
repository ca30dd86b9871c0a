/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.audio.music;

/** Makes no sound: keeps whether it plays; volume and looping have no effect. */
public class Music {
	private boolean mPlaying;

	public void setVolume(float volume) {
	}

	public void setLooping(boolean looping) {
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}
}
