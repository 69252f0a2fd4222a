/*
 * Parses one level's settings from a JSON object: the color of each ball in the first "series"
 * entry, the target score, the time limit and two speeds. The constructor does all the parsing
 * once, and the getters only return what it stored.
 */
package com.fenvonix.zuma.vo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Vo_LevelData {
	private ArrayList<Integer> colors = new ArrayList<Integer>();
	private int levelScore = 0;
	private int levelTime = 0;
	private int rollInBeginningSpeed;
	private int ballSpeed;

	public Vo_LevelData(JSONObject pJSONObject) {
		try {
			// transform jsonobject to Vo_LevelData
			JSONArray seriesJsonArray = pJSONObject.getJSONArray("series"); // 只有一组数据
			if (seriesJsonArray != null) {
				// Only the first series entry is read, and any later entries are ignored.
				JSONObject mJsonObject = seriesJsonArray.getJSONObject(0);
				// colors
				JSONArray ballsJsonArray = mJsonObject.getJSONArray("balls");
				if (ballsJsonArray != null) {
					int len = ballsJsonArray.length();
					for (int i = 0; i < len; i++) {
						this.colors
								.add(ballsJsonArray.getJSONObject(i).getInt(
										"color"));
					}
				}
				// levelScore
				this.levelScore = mJsonObject.getInt("levelScore");
				this.levelTime = mJsonObject.getInt("levelTime");
				// moving speed
				this.rollInBeginningSpeed = mJsonObject
						.getInt("rollInBeginningSpeed");
				this.ballSpeed = mJsonObject.getInt("ballSpeed");
			}
		} catch (JSONException e) {
			
			// A missing or mistyped key stops parsing here, so fields not yet reached keep their
			// default of 0 and the color list may be only partly filled.
			e.printStackTrace();
		}

	}

	public ArrayList<Integer> getBallColors() {
		return colors;
	}

	public int getLevelScore() {
		return levelScore;
	}

	public int getLevelTime() {
		return levelTime;
	}

	public int getRollInBeginningSpeed() {
		return rollInBeginningSpeed;
	}

	public int getBallSpeed() {
		return ballSpeed;
	}

}
