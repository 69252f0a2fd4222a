/*
 * A beetle figure built from four sprites that moves along the same track point list as the balls,
 * so it implements IBall to be placed by index. setPOS shifts it by (-7.5, -15) from the point and
 * turns it to the heading plus 90 degrees; unlike a ball it steps no animation frames, its
 * comparison always returns 0, and both explode methods do nothing.
 */
package com.fenvonix.zuma.game.entity;

import com.kk.entity.scene.Scene;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.model.AnchorPoint;

import java.util.ArrayList;

public class BugDrive extends PackerGroup implements IBall {
	/**
	 * 甲壳虫身体
	 */
	private PackerSprite bughead;
	/**
	 * 甲壳虫触角
	 */
	private PackerSprite bugback;
	/**
	 * 甲壳虫左翅膀
	 */
	private PackerSprite bugwing_left;
	/**
	 * 甲壳虫右翅膀
	 */
	private PackerSprite bugwing_right;
	/**
	 * 甲壳虫所在的位置索引
	 */
	private int pos;
	/**
	 * 对应地图的点集合信息
	 */
	private ArrayList<AnchorPoint> mapDatas;
	
	/**
	 * 小球颜色索引
	 */
	private int colorIndex;

	/**
	 * 甲壳虫渲染图
	 * 
	 * @param pScene
	 *            场景
	 * @param mapDatas
	 *            地图点集合信息
	 * @param colorIndex
	 *            小球颜色索引
	 */
	public BugDrive(Scene pScene, ArrayList<AnchorPoint> mapDatas, int colorIndex) {
		// The group has a fixed 65 by 80 size rather than one taken from a texture.
		super(65,80,pScene);
		this.mapDatas = mapDatas;
		this.colorIndex = colorIndex;
		initView();
	}
	
	/**
	 * 初始化甲壳虫渲染图
	 */
	private void initView(){
		bughead = new PackerSprite(17, 8, "bughead", mVertexBufferObjectManager);
		attachChild(bughead);
		
		bugback = new PackerSprite(8, 24, "bugback", mVertexBufferObjectManager);
		attachChild(bugback);
		
		bugwing_left = new PackerSprite(4, 24, "bugwing_l", mVertexBufferObjectManager);
		attachChild(bugwing_left);
		// The left wing pivots at (28, 0) and the right wing at (0, 0), each at its own corner.
		bugwing_left.setRotationCenter(28, 0);
		
		bugwing_right = new PackerSprite(32, 24, "bugwing_r", mVertexBufferObjectManager);
		attachChild(bugwing_right);
		bugwing_right.setRotationCenter(0, 0);
	}

	@Override
	public int getColorIndex() {
		return colorIndex;
	}
	
	@Override
	public int getPOS() {
		return pos;
	}

	@Override
	public void setPOS(int pPos) {
		// The same index rules as a ball hold here: pPos outside mapDatas throws from the
		// ArrayList get.
		setPosition(mapDatas.get(pPos).x - 7.5f, mapDatas.get(pPos).y - 15);
		setRotation(mapDatas.get(pPos).degrees + 90);
		pos = pPos;
	}

	@Override
	public void increasePOS(int pIncreasePos) {
		int tempPos = pos + pIncreasePos;
		setPOS(tempPos);
	}

	@Override
	public int compareTo(Object anotherBall) {
		// Returning 0 makes the beetle equal to anything, so a sort gives it no place of its own.
		return 0;
	}

	@Override
	public void explode() {
		
	}

	@Override
	public void bombExplode() {
		
	}
}
