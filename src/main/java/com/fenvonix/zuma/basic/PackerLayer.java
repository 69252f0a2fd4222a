package com.fenvonix.zuma.basic;

import com.kk.entity.scene.Scene;

/**
 * A group the size of its scene's camera.
 */
public class PackerLayer extends PackerGroup {
	public PackerLayer(Scene pScene) {
		super(pScene.getWidth(), pScene.getHeight(), pScene);
	}
}
