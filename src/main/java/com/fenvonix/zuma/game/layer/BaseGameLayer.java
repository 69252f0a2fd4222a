package com.fenvonix.zuma.game.layer;

import com.kk.entity.scene.Scene;
import com.fenvonix.zuma.basic.PackerLayer;
import com.fenvonix.zuma.game.GameScene;

/**
 * Base of the level's layers: a layer over its GameScene with the game-cycle calls that the
 * layers override.
 */
public class BaseGameLayer extends PackerLayer {
	public BaseGameLayer(Scene pScene) {
		super(pScene);
	}

	public GameScene getGameScene() {
		return (GameScene) getScene();
	}

	public void startGame() {
	}

	public void pauseGame() {
	}

	public void resumeGame() {
	}

	public void endGame() {
	}
}
