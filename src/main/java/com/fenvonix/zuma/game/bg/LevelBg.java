/*
 * Builds a level's backdrop group: the level index picks the background, hole and skull textures
 * from LevelConstant, and the datas map, keyed "hole" and "skull", gives where the hole and skull
 * sprites sit. The constructor stores both values before initView runs, and initView attaches the
 * background first so the hole and skull are drawn over it.
 */
package com.fenvonix.zuma.game.bg;

import com.kk.entity.scene.Scene;
import com.kk.util.adt.list.SmartList;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.game.LevelConstant;
import com.fenvonix.zuma.vo.Vo_Position;

import java.util.HashMap;

public class LevelBg extends PackerGroup {
	private PackerSprite bgSprite;//背景图片
	public PackerSprite holeSprite;//关卡图标
	private PackerSprite skullSprite;//头骨
	private int level;//关卡索引

	private HashMap<String, SmartList<Vo_Position>> datas;

	public LevelBg(Scene pScene,int level,HashMap<String, SmartList<Vo_Position>> datas) {
		super(pScene);
		this.level = level;
		this.datas = datas;
		initView();
	}

	private void initView() {
		bgSprite = new PackerSprite(LevelConstant.getBgRegion(level), mVertexBufferObjectManager);
		attachChild(bgSprite);
		setWrapSize();
		
		// A missing "hole" or "skull" key gives null here, and the get(0) that follows then fails;
		// only the first entry of each list is ever used.
		SmartList<Vo_Position> holePositionList = datas.get("hole");
		//取出图片默认摆放位置数据
		Vo_Position holePositions = holePositionList.get(0);
		holeSprite = new PackerSprite(holePositions.getX(), holePositions.getY(), LevelConstant.getHoleRegion(level), mVertexBufferObjectManager);
		attachChild(holeSprite);
		
		SmartList<Vo_Position> skullPositionList = datas.get("skull");
		//取出图片默认摆放位置数据
		Vo_Position skullPositions = skullPositionList.get(0);
		skullSprite = new PackerSprite(skullPositions.getX(), skullPositions.getY(), LevelConstant.getSkullRegion(level), mVertexBufferObjectManager);
		attachChild(skullSprite);
	}
}
