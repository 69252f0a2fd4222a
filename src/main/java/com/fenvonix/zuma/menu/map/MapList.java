package com.fenvonix.zuma.menu.map;

import com.kk.entity.scene.Scene;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.game.LevelConstant;
import com.fenvonix.zuma.menu.entity.MushroomButton;
import com.fenvonix.zuma.util.DataUtil;

import java.util.ArrayList;

/**
 * The tall level map: the six backgrounds one above the other (map_bg1 at the bottom) and a
 * mushroom per level zigzagging up them, level 1 lowest. It takes the backgrounds' size.
 */
public class MapList extends PackerGroup {
	private static final int BG_COUNT = 6;
	/** Distances of the first and last level's centres from the map's edges, clear of the menu bars. */
	private static final float BOTTOM_MARGIN = 240;
	private static final float TOP_MARGIN = 160;
	private final ArrayList<MushroomButton> mMushroomButtons = new ArrayList<MushroomButton>();

	public MapList(Scene pScene) {
		super(pScene);
		initView();
	}

	private void initView() {
		// Stacked from the top down, so the last background ends at the bottom.
		float y = 0;
		for (int i = BG_COUNT; i >= 1; i--) {
			PackerSprite bg = new PackerSprite(0, y, "map_bg" + i, mVertexBufferObjectManager);
			attachChild(bg);
			y = bg.getBottomY();
		}
		setWrapSize();

		int levelOpen = DataUtil.getLevelOpen(getActivity());
		float step = (getHeight() - BOTTOM_MARGIN - TOP_MARGIN) / (LevelConstant.LEVEL_COUNT - 1);
		for (int level = 1; level <= LevelConstant.LEVEL_COUNT; level++) {
			// Odd levels on the left, even on the right, nudged by up to 24 either way.
			float x = getWidth() * (level % 2 == 1 ? 0.2f : 0.65f) + (level % 3 - 1) * 24;
			MushroomButton button = new MushroomButton(x, 0, getScene(), level, levelOpen);
			button.setCentrePositionY(getHeight() - BOTTOM_MARGIN - step * (level - 1));
			attachChild(button);
			mMushroomButtons.add(button);
		}
	}

	/** Shows the saved open level on every mushroom, e.g. after a win. */
	public void updateOpenLevel() {
		int levelOpen = DataUtil.getLevelOpen(getActivity());
		for (MushroomButton button : mMushroomButtons) {
			button.updateOpenLevel(levelOpen);
		}
	}
}
