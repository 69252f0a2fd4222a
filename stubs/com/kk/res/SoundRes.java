/** Stand-in of the 2D engine's sound effect registry: plays nothing, only keeps whether sound is on. */
package com.kk.res;

public class SoundRes {
	private static volatile boolean mOn = true;

	private SoundRes() {
	}

	public static void loadSoundFromAssets(String pPath) {
	}

	public static void playSound(String pKey) {
	}

	public static void onSound(float pVolume) {
		mOn = true;
	}

	public static void offSound() {
		mOn = false;
	}

	public static boolean isSoundOn() {
		return mOn;
	}
}
