package com.fenvonix.zuma.util;

import android.util.Log;

/**
 * The game's log lines, all under one tag.
 */
public class KLWDebug {
	private static final String TAG = "zuma";

	public static void d(String pMsg) {
		Log.d(TAG, pMsg);
	}

	public static void i(String pMsg) {
		Log.i(TAG, pMsg);
	}

	public static void w(String pMsg) {
		Log.w(TAG, pMsg);
	}
}
