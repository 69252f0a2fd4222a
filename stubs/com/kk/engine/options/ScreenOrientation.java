/** Stand-in of the 2D engine's screen orientation option. */
package com.kk.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED, LANDSCAPE_FIXED
}
