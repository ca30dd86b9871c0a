/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.audio.sound;

/** Makes no sound: counts its plays; volume has no effect. */
public class Sound {
	private int mPlayCount;

	public void setVolume(float volume) {
	}

	public int getPlayCount() {
		return mPlayCount;
	}

	public void play() {
		mPlayCount++;
	}
}
