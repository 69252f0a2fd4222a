/** Stand-in of the 2D engine's sound effect registry: plays nothing, only records what was loaded and requested. */
package com.kk.res;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SoundRes {
	private static final Set<String> mLoaded = ConcurrentHashMap.newKeySet();
	private static volatile String mLastPlayed;
	private static volatile float mVolume = 1f;
	private static volatile boolean mOn = true;

	private SoundRes() {
	}

	public static void loadSoundFromAssets(String pPath) {
		mLoaded.add(pPath);
	}

	/** Records the request (whether or not sound is on). */
	public static void playSound(String pKey) {
		mLastPlayed = pKey;
	}

	public static void onSound(float pVolume) {
		mVolume = pVolume;
		mOn = true;
	}

	public static void offSound() {
		mOn = false;
	}

	public static boolean isLoaded(String pPath) {
		return mLoaded.contains(pPath);
	}

	public static String getLastPlayed() {
		return mLastPlayed;
	}

	public static float getVolume() {
		return mVolume;
	}

	public static boolean isSoundOn() {
		return mOn;
	}
}
