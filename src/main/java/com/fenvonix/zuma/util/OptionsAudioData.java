/*
 * Keeps the sound and music switches in a preferences file and mirrors them in static flags, so
 * other code can read them without a Context.
 */
package com.fenvonix.zuma.util;

import android.app.Activity;
import android.content.Context;

import com.kk.util.SharedPreferencesUtils;

/**
 * 音乐设置
 *
 */
public class OptionsAudioData {

	public static final String OPTIONS_SAVE_NAME = "Name_Options";
	public static final String OPTIONS_KEY_MUSIC = "Key_Music";
	public static final String OPTIONS_KEY_SOUND = "Key_Sound";

	/**
	 * Both flags start true and stay true until init or a setter runs. The stored default is also
	 * true.
	 */
	public static boolean isSoundOn = true;
	public static boolean isMusicOn = true;

	public static void init(Activity pActivity) {
		isSoundOn = isSoundOn(pActivity);
		isMusicOn = isMusicOn(pActivity);
	}

	public static boolean isSoundOn(Context pContext) {
		return SharedPreferencesUtils.getBoolean(pContext, OPTIONS_SAVE_NAME, OPTIONS_KEY_SOUND, true);
	}

	/**
	 * Updates the cached flag and the stored value together, so the two stay in step.
	 */
	public static void setSoundOn(Context pContext, boolean pIsOn) {
		isSoundOn = pIsOn;
		SharedPreferencesUtils.editBoolean(pContext, OPTIONS_SAVE_NAME, OPTIONS_KEY_SOUND, pIsOn);
	}

	public static boolean isMusicOn(Context pContext) {
		return SharedPreferencesUtils.getBoolean(pContext, OPTIONS_SAVE_NAME, OPTIONS_KEY_MUSIC, true);
	}

	public static void setMusicOn(Context pContext, boolean pIsOn) {
		isMusicOn = pIsOn;
		SharedPreferencesUtils.editBoolean(pContext, OPTIONS_SAVE_NAME, OPTIONS_KEY_MUSIC, pIsOn);
	}
}
