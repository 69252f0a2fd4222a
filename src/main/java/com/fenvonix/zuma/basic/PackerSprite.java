/*
 * An AnimatedSprite of a named texture region. The shorter constructor places it at (0, 0), which
 * suits callers that move it afterwards, as StarParticleManager's stars do through their move
 * modifier.
 */
package com.fenvonix.zuma.basic;

import com.kk.entity.sprite.AnimatedSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite of the named region, with its tiles and animation.
 */
public class PackerSprite extends AnimatedSprite {
	public PackerSprite(String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(0, 0, pTextureRegionName, pVertexBufferObjectManager);
	}

	public PackerSprite(float pX, float pY, String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}
}
