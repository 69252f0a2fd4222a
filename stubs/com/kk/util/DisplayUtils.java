/** Stand-in of the 2D engine's display helper. */
package com.kk.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DisplayUtils {
	private DisplayUtils() {
	}

	/** {widthPixels, heightPixels}. */
	public static int[] getScreenSize(Activity pActivity) {
		DisplayMetrics metrics = pActivity.getResources().getDisplayMetrics();
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}
}
