package com.fenvonix.zuma.basic;

import com.kk.entity.scene.Scene;
import com.kk.res.RegionRes;

/**
 * A row of digit tiles from a number region (tile n shows digit n), laid out with a spacing. The
 * group takes the row's size, so callers centre it after setNum.
 */
public class NumberGroup1 extends PackerGroup {
	private final String mTextureRegionName;
	private final float mSpacing;

	public NumberGroup1(String pTextureRegionName, Scene pScene) {
		this(0, 0, pTextureRegionName, 0, pScene);
	}

	public NumberGroup1(float pX, float pY, String pTextureRegionName, float pSpacing, Scene pScene) {
		super(pX, pY, 0, RegionRes.getRegionSize(pTextureRegionName)[1], pScene);
		mTextureRegionName = pTextureRegionName;
		mSpacing = pSpacing;
	}

	public void setNum(String pNum) {
		while (getChildCount() > 0) {
			getChildByIndex(0).detachSelf();
		}
		float x = 0;
		for (int i = 0; i < pNum.length(); i++) {
			PackerSprite digit = new PackerSprite(x, 0, mTextureRegionName, mVertexBufferObjectManager);
			digit.setCurrentTileIndex(Character.digit(pNum.charAt(i), 10));
			attachChild(digit);
			x = digit.getRightX() + mSpacing;
		}
		setWrapSize();
	}
}
