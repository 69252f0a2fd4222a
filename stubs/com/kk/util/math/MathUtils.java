/** Stand-in of the 2D engine's math helpers. */
package com.kk.util.math;

import java.util.concurrent.ThreadLocalRandom;

public class MathUtils {
	private MathUtils() {
	}

	/** Random int in [pMin, pMax], both ends included. */
	public static int random(int pMin, int pMax) {
		return ThreadLocalRandom.current().nextInt(pMin, pMax + 1);
	}

	/**
	 * Point at distance pR from (pX, pY), screen coordinates (x right, y down). The caller passes
	 * pDegrees = rotation - 180 and shoots along (cos(r - 90), sin(r - 90)) = (-sin(pDegrees), cos(pDegrees)),
	 * so pDegrees = -180 (rotation 0) gives (pX, pY - pR), straight up.
	 */
	public static Coordinate getCoordinateForCircleSix(float pX, float pY, float pR, float pDegrees) {
		double rad = Math.toRadians(pDegrees);
		Coordinate c = new Coordinate();
		c.x = (float) (pX - pR * Math.sin(rad));
		c.y = (float) (pY + pR * Math.cos(rad));
		return c;
	}

	public static class Coordinate {
		public float x;
		public float y;
	}
}
