/** Stand-in of the 2D engine's pixel-perfect scaling mode. */
package com.kk.engine.options;

public enum PixelPerfectMode {
	CHANGE_HEIGHT, CHANGE_WIDTH, FIXED
}
