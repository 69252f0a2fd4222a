/*
 * Reads level definitions from the app's assets. loadLevelDataFromAssets parses a JSON text file
 * into a Vo_LevelData. loadLevelPositionFromAssets runs a LevelLoader over a .lvl file and sorts
 * each entity tag's coordinates into position lists keyed by kind. Both build the file name from
 * the level number padded to two digits, and test calls the JSON loader for levels 1 through 37
 * and logs a few fields of each.
 */
package com.fenvonix.zuma.data;

import android.app.Activity;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.util.SAXUtils;
import com.kk.util.adt.list.SmartList;
import com.kk.util.debug.Debug;
import com.kk.util.level.IEntityLoader;
import com.kk.util.level.LevelLoader;
import com.fenvonix.zuma.util.KLWDebug;
import com.fenvonix.zuma.vo.Vo_LevelData;
import com.fenvonix.zuma.vo.Vo_Position;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;

public class DataTool {
	/** 实体 */
	private static final String TAG_ENTITY = "entity";
	private static final String TAG_ENTITY_ATTRIBUTE_X = "x";

	private static final String TAG_ENTITY_ATTRIBUTE_WIDTH = "width";
	private static final String TAG_ENTITY_ATTRIBUTE_HEIGHT = "height";
	private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";

	private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_SPRITE = "sprite";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOX = "box";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_CIRCLE = "circle";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TRIANGLE = "triangle";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HEXAGON = "hexagon";

	/**
	 * Loads levels 1 to 37 in turn, since the loop stops before 38, and logs the ball count,
	 * target score, time and both speeds for each.
	 */
	public static void test(Activity activity) {
		for (int i = 1; i < 38; i++) {
			Vo_LevelData vo_LevelData = DataTool.loadLevelDataFromAssets(
					activity, i);
			KLWDebug.i("关卡:" + i + "==================================");
			KLWDebug.d("球的总数:" + vo_LevelData.getBallColors().size());
			KLWDebug.d("目标分数:" + vo_LevelData.getLevelScore());
			KLWDebug.d("时间:" + vo_LevelData.getLevelTime());
			KLWDebug.d("球初次滚入速度:" + vo_LevelData.getRollInBeginningSpeed());
			KLWDebug.d("球速度:" + vo_LevelData.getBallSpeed());
		}
	}

	/**
	 * Returns null when the asset cannot be opened or read, or when its text is not valid JSON;
	 * both exceptions are printed and swallowed, so callers must check for null.
	 */
	public static Vo_LevelData loadLevelDataFromAssets(Activity activity,
			int level) {
		Vo_LevelData vo_LevelData = null;
		try {
			String levelStr = "";
			// Zero-pads single-digit levels, so level 5 opens data/level_05.txt and level 12 opens
			// data/level_12.txt; three-digit levels are used as they are.
			if (level < 10) {
				levelStr = "0" + level;
			} else {
				levelStr = level + "";
			}
			InputStream is = activity.getAssets().open(
					"data/level_" + levelStr + ".txt");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			String assetsLevelStr = new String(buffer, "utf-8");
			if (assetsLevelStr != null) {
				vo_LevelData = new Vo_LevelData(new JSONObject(assetsLevelStr));
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return vo_LevelData;
	}

	/**
	 * Returns a map with the keys ball, hole, skull, turret and entry, each holding the positions
	 * gathered during the parse; on an IOException the error is logged and the map is still
	 * returned with whatever the lists hold, possibly nothing.
	 */
	public static HashMap<String, SmartList<Vo_Position>> loadLevelPositionFromAssets(
			final Scene pScene, int level) {
		HashMap<String, SmartList<Vo_Position>> datas = new HashMap<String, SmartList<Vo_Position>>();
		LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("level/");
		// The five lists are final so the anonymous loaders below can append to them while the
		// level file is parsed.
		final SmartList<Vo_Position> ballPositions = new SmartList<Vo_Position>();
		final SmartList<Vo_Position> holePositions = new SmartList<Vo_Position>();
		final SmartList<Vo_Position> skullPositions = new SmartList<Vo_Position>();
		final SmartList<Vo_Position> turretPositions = new SmartList<Vo_Position>();
		final SmartList<Vo_Position> entryItemPositions = new SmartList<Vo_Position>();
		// The level root tag becomes an EntityGroup on the given scene, sized by its width and
		// height attributes.
		levelLoader.registerEntityLoader("level", new IEntityLoader() {

			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final Attributes pAttributes) {
				final int width = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_WIDTH);
				final int height = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_HEIGHT);
				EntityGroup entityGroup = new EntityGroup(width, height, pScene);
				return entityGroup;
			}
		});
		// Each entity tag yields a position, not an entity: its x and y go into the list chosen by
		// type, and null is returned.
		levelLoader.registerEntityLoader("entity", new IEntityLoader() {

			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final Attributes pAttributes) {
				final int x = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_X);
				final int y = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_Y);
				SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_WIDTH);
				SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_HEIGHT);
				final String type = SAXUtils.getAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_TYPE);
				// Type codes map 1 to hole, 2 to skull, 3 to turret and 4 to entry; any other
				// value falls through to the ball list, so type 7 at (120, 340) is stored as a
				// ball position.
				if (type.equals("1")) {
					holePositions.add(new Vo_Position(x, y));
				} else if (type.equals("2")) {
					skullPositions.add(new Vo_Position(x, y));
				} else if (type.equals("3")) {
					turretPositions.add(new Vo_Position(x, y));
				} else if (type.equals("4")) {
					entryItemPositions.add(new Vo_Position(x, y));
				} else {
					ballPositions.add(new Vo_Position(x, y));
				}
				return null;
			}
		});
		try {
			String levelStr = "";
			if (level < 10) {
				levelStr = "0" + level;
			} else {
				levelStr = level + "";
			}
			// Uses the same two-digit padding as the JSON loader, so level 3 reads Level_03.lvl
			// under the level/ base path.
			levelLoader.loadLevelFromAsset(pScene.getActivity().getAssets(),
					"Level_" + levelStr + ".lvl");
		} catch (IOException e) {
			Debug.e(e);
		}
		datas.put("ball", ballPositions);
		datas.put("hole", holePositions);
		datas.put("skull", skullPositions);
		datas.put("turret", turretPositions);
		datas.put("entry", entryItemPositions);
		return datas;
	}
}
