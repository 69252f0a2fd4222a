package com.fenvonix.zuma.model;

/**
 * A point of the track with the track's heading there, in degrees.
 */
public class AnchorPoint extends Point {
	public float degrees;

	public AnchorPoint(float pX, float pY, float pDegrees) {
		super(pX, pY);
		degrees = pDegrees;
	}
}
