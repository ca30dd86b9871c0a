/* Stand-in for AndEngine (no registry serves it): written from the game's calls; it draws nothing. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Fires once after its seconds, or every time they pass when it resets itself. Time is counted
 * in whole milliseconds, so float ticks add up exactly.
 */
public class TimerHandler implements IUpdateHandler {
	private final long mTimerMillis;
	private final boolean mAutoReset;
	private final ITimerCallback mCallback;
	private long mElapsedMillis;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(float timerSeconds, ITimerCallback callback) {
		this(timerSeconds, false, callback);
	}

	public TimerHandler(float timerSeconds, boolean autoReset, ITimerCallback callback) {
		mTimerMillis = Math.round(timerSeconds * 1000);
		mAutoReset = autoReset;
		mCallback = callback;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		mElapsedMillis += Math.round(secondsElapsed * 1000);
		while (!mTimerCallbackTriggered && mElapsedMillis >= mTimerMillis) {
			mElapsedMillis -= mTimerMillis;
			mTimerCallbackTriggered = !mAutoReset;
			mCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		mElapsedMillis = 0;
		mTimerCallbackTriggered = false;
	}
}
