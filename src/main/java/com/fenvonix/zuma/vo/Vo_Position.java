package com.fenvonix.zuma.vo;

/**
 * A position read from a level file.
 */
public class Vo_Position {
	private int x;
	private int y;

	public Vo_Position(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
