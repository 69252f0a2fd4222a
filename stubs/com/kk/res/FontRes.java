/** Stand-in of the 2D engine's font registry: remembers name to typeface, renders nothing. */
package com.kk.res;

import android.graphics.Typeface;

import java.util.concurrent.ConcurrentHashMap;

public class FontRes {
	private static final ConcurrentHashMap<String, Typeface> mFonts = new ConcurrentHashMap<String, Typeface>();

	private FontRes() {
	}

	public static void loadFont(int pPixelWidth, int pPixelHeight, Typeface pTypeface, float pSize,
			boolean pAntialias, int pColor, String pName) {
		mFonts.put(pName, pTypeface != null ? pTypeface : Typeface.DEFAULT);
	}

	public static Typeface getFont(String pName) {
		return mFonts.get(pName);
	}
}
