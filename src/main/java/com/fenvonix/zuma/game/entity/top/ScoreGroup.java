/*
 * Draws the score bar: a background sprite, a bar sprite, the current score centred vertically,
 * and three star sprites along an arc rotated -30, -15 and 0 degrees. The owner pushes new scores
 * through updateScore and earned stars through updateStar. Tile index 1 marks a star as earned.
 */
package com.fenvonix.zuma.game.entity.top;

import com.kk.entity.scene.Scene;
import com.fenvonix.zuma.basic.NumberGroup;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;

public class ScoreGroup extends PackerGroup {
	private NumberGroup curentScore;
	private PackerSprite[] stars = new PackerSprite[3];

	public ScoreGroup(float pX, float pY, Scene pScene) {
		super(pX, pY, 185, 186, pScene);
		initView();
		updateScore(0);
	}

	private void initView() {
		PackerSprite scoreBarBg = new PackerSprite("scoreBarBG",
				mVertexBufferObjectManager);
		attachChild(scoreBarBg);
		PackerSprite scoreBar = new PackerSprite("scoreBar",
				mVertexBufferObjectManager);
		attachChild(scoreBar);

		curentScore = new NumberGroup(0, 0, "num_white", getScene());
		curentScore.setCentrePositionY(getHeightHalf());
		attachChild(curentScore);

		stars[0] = new PackerSprite(102, 142, "scoreBarStar",
				mVertexBufferObjectManager);
		attachChild(stars[0]);
		stars[0].setRotation(-30);

		stars[1] = new PackerSprite(136, 106, "scoreBarStar",
				mVertexBufferObjectManager);
		attachChild(stars[1]);
		stars[1].setRotation(-15);

		stars[2] = new PackerSprite(147, 59, "scoreBarStar",
				mVertexBufferObjectManager);
		attachChild(stars[2]);
	}

	public void updateScore(int pScore) {
		curentScore.setNumber(pScore, false);
		// Re-centred after each change because the number's width grows with its digit count.
		curentScore.setCentrePositionX(getWidthHalf() + 10);
	}

	/**
	 * Lights the first star stars by switching them to tile 1. Values outside 1 to 3 change
	 * nothing, and this method never turns a lit star back.
	 */
	public void updateStar(int star) {
		if (star == 1) {
			stars[0].setCurrentTileIndex(1);
		} else if (star == 2) {
			stars[0].setCurrentTileIndex(1);
			stars[1].setCurrentTileIndex(1);
		} else if (star == 3) {
			stars[0].setCurrentTileIndex(1);
			stars[1].setCurrentTileIndex(1);
			stars[2].setCurrentTileIndex(1);
		}
	}
}
