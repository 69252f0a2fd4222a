/*
 * Shows the level's target score under a target icon on the shared icon background; it starts at 0
 * until the owner sets the real value through updateTarget.
 */
package com.fenvonix.zuma.game.entity.top;

import com.kk.entity.scene.Scene;
import com.fenvonix.zuma.basic.NumberGroup1;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;

public class TargetScoreGroup extends PackerGroup {

	private NumberGroup1 numTargetScore;

	public TargetScoreGroup(float pX, float pY, Scene pScene) {
		super(pX, pY, 88, 82, pScene);

		initView();
		updateTarget(0);
	}

	private void initView() {
		PackerSprite bg = new PackerSprite("game_icon_bg",
				mVertexBufferObjectManager);
		attachChild(bg);

		PackerSprite targetIcon = new PackerSprite(23, 11, "game_icon_target",
				mVertexBufferObjectManager);
		attachChild(targetIcon);

		numTargetScore = new NumberGroup1(0, 55, "num_white", 0, getScene());
		attachChild(numTargetScore);
	}

	public void updateTarget(int pTarget) {
		numTargetScore.setNum(pTarget + "");
		// Only X is re-centred, so the number stays at Y 55 under the icon however many digits it
		// has.
		numTargetScore.setCentrePositionX(getWidthHalf());
	}
}
