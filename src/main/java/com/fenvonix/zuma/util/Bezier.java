/*
 * Walks a quadratic Bezier curve in steps of equal arc length. init fills the static fields and
 * returns the step count, so it must run before getAnchorPoint, and only one curve is held at a
 * time. Each index becomes a target length, Newton's method finds the curve parameter for that
 * length, and the point and tangent angle follow from that parameter.
 */
package com.fenvonix.zuma.util;

import com.fenvonix.zuma.model.AnchorPoint;
import com.fenvonix.zuma.model.Point;

public class Bezier {

	/**
	 * Squared speed |B'(t)|² = coefA·t² + coefB·t + coefC, where B'(t) = 2a·t + b comes from the
	 * fields below.
	 */
	private static float coefA;
	private static float coefB;
	private static float coefC;

	private static float ax;
	private static float ay;
	private static float bx;
	private static float by;

	private static Point p0;
	private static Point p1;
	private static Point p2;

	private static float step;
	private static float total_length;

	private static float s(float t) {
		return (float) Math.sqrt(coefA * t * t + coefB * t + coefC);
	}

	/**
	 * Closed-form arc length from parameter 0 to t.
	 */
	private static float L(float t) {
		double temp1 = Math.sqrt(coefC + (coefB + coefA * t) * t);
		double temp2 = 2 * coefA * t * temp1 + coefB
				* (temp1 - Math.sqrt(coefC));

		double temp3 = Math.log(coefB + 2 * Math.sqrt(coefA)
				* Math.sqrt(coefC));
		double temp4 = Math.log(coefB + 2 * coefA * t + 2
				* Math.sqrt(coefA) * temp1);
		double temp5 = 2 * Math.sqrt(coefA) * temp2;
		double temp6 = (coefB * coefB - 4 * coefA * coefC) * (temp3 - temp4);
		return (float) ((temp5 + temp6) / (8 * Math.pow(coefA, 1.5)));
	}

	/**
	 * Takes Newton steps on L(t) − l, using L' = s, and stops once t moves by less than 1e-6.
	 */
	private static float invertL(float t, float l) {
		while (true) {
			float t2 = t - (L(t) - l) / s(t);
			if (Math.abs(t - t2) < 0.000001) {
				return t2;
			}
			t = t2;
		}
	}

	public static int init(Point pP0, Point pP1, Point pP2, float pSpeed) {
		p0 = pP0;
		p1 = pP1;
		p2 = pP2;

		ax = p0.x - 2 * p1.x + p2.x;
		ay = p0.y - 2 * p1.y + p2.y;
		bx = 2 * p1.x - 2 * p0.x;
		by = 2 * p1.y - 2 * p0.y;

		coefA = 4 * (ax * ax + ay * ay);
		coefB = 4 * (ax * bx + ay * by);
		coefC = bx * bx + by * by;

		total_length = L(1.0f);
		step = (float) Math.floor(total_length / pSpeed);

		// Rounds the step count to the nearest whole number: a length of 106 at speed 10 gives 11,
		// and a length of 105 gives 10.
		if ((total_length % pSpeed) > (pSpeed / 2)) {
			step++;
		}
		return (int) step;
	}

	public static AnchorPoint getAnchorPoint(int nIndex) {
		AnchorPoint point = null;

		if(nIndex >= 0 && nIndex <= step)
		{
			float xx, yy;
			float angle;
			// The index fraction only seeds the search. Indices outside 0..step return null.
			float t = nIndex / step;
			float l = t * total_length;

			t = invertL(t, l);

			xx = (1 - t) * (1 - t) * p0.x + 2 * (1 - t) * t * p1.x + t * t
					* p2.x;
			yy = (1 - t) * (1 - t) * p0.y + 2 * (1 - t) * t * p1.y + t * t
					* p2.y;

			Point Q0 = new Point((1 - t) * p0.x + t * p1.x, (1 - t) * p0.y + t
					* p1.y);

			Point Q1 = new Point((1 - t) * p1.x + t * p2.x, (1 - t) * p1.y + t
					* p2.y);

			float dx = Q1.x - Q0.x;
			float dy = Q1.y - Q0.y;

			angle = (float) Math.atan2(dy, dx);
			angle = (float) (180.0f * angle / Math.PI);

			point = new AnchorPoint(xx, yy, angle);
		}

		return point;
	}
}
