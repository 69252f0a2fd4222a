/** Stand-in of the 2D engine's music registry: plays nothing, only tracks the current key and state. */
package com.kk.res;

public class MusicRes {
	private static volatile String mPlayingKey;
	private static volatile boolean mPlaying;
	private static volatile boolean mOn = true;

	private MusicRes() {
	}

	public static void loadMusicFromAssets(String pPath) {
	}

	public static synchronized void playMusic(String pKey, boolean pLoop) {
		mPlayingKey = pKey;
		mPlaying = true;
	}

	/** Pauses only if pKey is the current music. */
	public static synchronized void pauseMusic(String pKey) {
		if (pKey != null && pKey.equals(mPlayingKey)) {
			mPlaying = false;
		}
	}

	public static void onMusic(float pVolume) {
		mOn = true;
	}

	public static void offMusic() {
		mOn = false;
	}

	public static boolean isPlaying() {
		return mPlaying;
	}

	public static boolean isMusicOn() {
		return mOn;
	}
}
