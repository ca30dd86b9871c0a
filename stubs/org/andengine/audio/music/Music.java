/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.audio.music;

/** Makes no sound: keeps its volume, looping and whether it plays. */
public class Music {
	private float mVolume = 1;
	private boolean mLooping, mPlaying;

	public void setVolume(float volume) {
		mVolume = volume;
	}

	public void setLooping(boolean looping) {
		mLooping = looping;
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
