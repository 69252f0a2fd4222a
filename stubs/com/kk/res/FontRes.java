/** Stand-in of the 2D engine's font registry: loads and renders nothing. */
package com.kk.res;

import android.graphics.Typeface;

public class FontRes {
	private FontRes() {
	}

	public static void loadFont(int pPixelWidth, int pPixelHeight, Typeface pTypeface, float pSize,
			boolean pAntialias, int pColor, String pName) {
	}
}
