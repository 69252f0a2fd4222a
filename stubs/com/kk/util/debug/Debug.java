/** Stand-in of the 2D engine's logger. */
package com.kk.util.debug;

import android.util.Log;

public class Debug {
	public static final String TAG = "KKEngine";

	private Debug() {
	}

	public static void e(Throwable pThrowable) {
		Log.e(TAG, String.valueOf(pThrowable), pThrowable);
	}

	public static void e(String pMessage) {
		Log.e(TAG, pMessage);
	}
}
