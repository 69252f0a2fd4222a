package com.fenvonix.zuma.basic;

import com.kk.entity.scene.Scene;

/**
 * The score: a row of digit tiles showing a number.
 */
public class NumberGroup extends NumberGroup1 {
	public NumberGroup(float pX, float pY, String pTextureRegionName, Scene pScene) {
		super(pX, pY, pTextureRegionName, 0, pScene);
	}

	/** Shows pNumber; the score passes false for pAnimate and the digits change at once. */
	public void setNumber(int pNumber, boolean pAnimate) {
		setNum(String.valueOf(pNumber));
	}
}
