package com.fenvonix.zuma.model;

/**
 * A point of the track's curves.
 */
public class Point {
	public float x;
	public float y;

	public Point(float pX, float pY) {
		x = pX;
		y = pY;
	}
}
