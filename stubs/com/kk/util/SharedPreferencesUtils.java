/** Stand-in of the 2D engine's SharedPreferences helper: private preference files, committed at once. */
package com.kk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
	private SharedPreferencesUtils() {
	}

	private static SharedPreferences prefs(Context pContext, String pName) {
		return pContext.getSharedPreferences(pName, Context.MODE_PRIVATE);
	}

	public static int getInt(Context pContext, String pName, String pKey, int pDefault) {
		return prefs(pContext, pName).getInt(pKey, pDefault);
	}

	public static void editInt(Context pContext, String pName, String pKey, int pValue) {
		prefs(pContext, pName).edit().putInt(pKey, pValue).commit();
	}

	public static boolean getBoolean(Context pContext, String pName, String pKey, boolean pDefault) {
		return prefs(pContext, pName).getBoolean(pKey, pDefault);
	}

	public static void editBoolean(Context pContext, String pName, String pKey, boolean pValue) {
		prefs(pContext, pName).edit().putBoolean(pKey, pValue).commit();
	}
}
