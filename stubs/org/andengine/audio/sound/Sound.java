/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.audio.sound;

/** Makes no sound: keeps its volume and counts its plays. */
public class Sound {
	private float mVolume = 1;
	private int mPlayCount;

	public void setVolume(float volume) {
		mVolume = volume;
	}

	public int getPlayCount() {
		return mPlayCount;
	}

	public void play() {
		mPlayCount++;
	}
}
