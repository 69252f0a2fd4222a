/*
 * A ButtonSprite of a named texture region. The shorter constructor places it at (0, 0) for
 * callers that position it afterwards, and both constructors pass straight to ButtonSprite.
 */
package com.fenvonix.zuma.basic;

import com.kk.entity.sprite.ButtonSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * A button of the named region.
 */
public class PackerButton extends ButtonSprite {
	public PackerButton(String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		this(0, 0, pTextureRegionName, pVertexBufferObjectManager, pOnClickListener);
	}

	public PackerButton(float pX, float pY, String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager, pOnClickListener);
	}
}
