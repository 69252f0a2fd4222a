/*
 * Holds the state of one game session for a level: its settings and path positions loaded from
 * assets, the stored diamond count, and the running score, stars, status and ball-color cache. The
 * constructor loads everything once and derives the timer intervals and game mode from the level
 * data. After that, the game reads and updates the fields through getters and setters, and only a
 * diamond change is written back to storage.
 */
package com.fenvonix.zuma.vo;

import android.app.Activity;

import com.kk.util.adt.list.SmartList;
import com.fenvonix.zuma.data.DataTool;
import com.fenvonix.zuma.game.GameScene;
import com.fenvonix.zuma.util.DataUtil;
import com.fenvonix.zuma.util.KLWDebug;

import java.util.ArrayList;
import java.util.HashMap;

public class Vo_PlayerData {
	// game status
	private int gameStatus = -1;
	private Activity activity;
	//current level
	private int level;
	//diamond num
	private int diamondNum;
	//cache vo_levelData
	private Vo_LevelData vo_LevelData;
	//cache levelPositionData
	private HashMap<String, SmartList<Vo_Position>> levelPositionDatas;
	//current game info
	private int currentScore;
	private int targetScore;
	private float rollin_timer_seconds;
	private float run_timer_seconds;
	
	private int timeSecond;
	private int levelStar;
	
	// game mode: 1 == 计时有效，0 == 计时无效
	private int gameMode;

	public Vo_PlayerData(GameScene pGameScene, int level) {
		this.activity = pGameScene.getActivity();
		this.level = level;
		this.diamondNum = DataUtil.getDiamondNum(activity);
		//cache vo_levelData
		this.vo_LevelData = DataTool.loadLevelDataFromAssets(activity, level);
		//cache levelPositionData
		this.levelPositionDatas = DataTool.loadLevelPositionFromAssets(pGameScene, this.level);		
		//current game info
		this.targetScore = vo_LevelData.getLevelScore();
		this.timeSecond = vo_LevelData.getLevelTime();
		
		// A positive level time turns on timed mode (1), while zero or a negative value gives
		// untimed mode (0).
		if (this.timeSecond > 0) {
			this.gameMode = 1;
		} else {
			this.gameMode = 0;
		}
		int rollInBeginningSpeed = vo_LevelData.getRollInBeginningSpeed();
		int ballSpeed = vo_LevelData.getBallSpeed();
		
		// A higher speed gives a shorter interval: rollInBeginningSpeed 5 gives 0.595 / 5 = 0.119
		// s, and ballSpeed 4 gives 0.24 / 4 = 0.06 s. A speed of 0 yields Infinity, since float
		// division does not throw.
		this.rollin_timer_seconds =  0.595f/rollInBeginningSpeed;
		this.run_timer_seconds = 0.24f/ballSpeed;
		
		KLWDebug.d("rollInBeginningSpeed || ballSpeed:" + rollInBeginningSpeed +"||"+ballSpeed);
		KLWDebug.d("rollin_timer_seconds || run_timer_seconds:" + rollin_timer_seconds +"||"+run_timer_seconds);
		
		
		// Each new session starts with an empty color cache, and the field itself is declared
		// further down.
		cacheBallColors = new ArrayList<Integer>();
	}

	
	
	public int getLevel() {
		return level;
	}



	public int getCurrentScore() {
		return currentScore;
	}



	public void setCurrentScore(int currentScore) {
		this.currentScore = currentScore;
	}



	public int getTargetScore() {
		return targetScore;
	}


	

	

	public float getRollin_timer_seconds() {
		return rollin_timer_seconds;
	}



	public float getRun_timer_seconds() {
		return run_timer_seconds;
	}



	public int getTimeSecond() {
		return timeSecond;
	}



	public int getDiamondNum() {
		return diamondNum;
	}



	public void setDiamondNum(int diamondNum) {
		this.diamondNum = diamondNum;
		// The new count is also saved through DataUtil, so it outlives this session.
		DataUtil.setDiamondNum(activity, diamondNum);
	}



	public int getLevelStar() {
		return levelStar;
	}

	public void setLevelStar(int levelStar) {
		this.levelStar = levelStar;
	}
	
	public int getGameMode() {
		return gameMode;
	}



	public Vo_LevelData getVo_LevelData() {
		return vo_LevelData;
	}



	public HashMap<String, SmartList<Vo_Position>> getLevelPositionDatas() {
		return levelPositionDatas;
	}



	public int getGameStatus() {
		return gameStatus;
	}

	public void setGameStatus(int gameStatus) {
		this.gameStatus = gameStatus;
	}

	private ArrayList<Integer> cacheBallColors;

	public ArrayList<Integer> getCacheBallColors() {
		return cacheBallColors;
	}

	public void setCacheBallColors(ArrayList<Integer> cacheBallColors) {
		this.cacheBallColors = cacheBallColors;
	}

}
