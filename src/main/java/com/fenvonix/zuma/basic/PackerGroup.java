package com.fenvonix.zuma.basic;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * The game's group: an engine group that hands its subclasses the scene's buffer manager for the
 * sprites they build.
 */
public class PackerGroup extends EntityGroup {
	protected VertexBufferObjectManager mVertexBufferObjectManager;

	public PackerGroup(Scene pScene) {
		this(0, 0, 0, 0, pScene);
	}

	public PackerGroup(float pWidth, float pHeight, Scene pScene) {
		this(0, 0, pWidth, pHeight, pScene);
	}

	public PackerGroup(float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight, pScene);
		mVertexBufferObjectManager = pScene.getVertexBufferObjectManager();
	}
}
