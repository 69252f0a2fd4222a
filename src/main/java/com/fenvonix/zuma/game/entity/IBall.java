/*
 * The shared contract for anything placed on the track by point index: its color, its position
 * index and how to step it, the two kinds of explosion, and a raw Comparable ordering.
 */
package com.fenvonix.zuma.game.entity;

import com.kk.entity.IEntity;

public interface IBall extends IEntity,Comparable{
	public int getColorIndex();

	/**
	 * 获取小球在轨道上的位置索引
	 */
	public int getPOS();

	/**
	 * 设置小球的位置
	 */
	public void setPOS(int index);
	
	/**
	 * 增加位置索引
	 */
	public void increasePOS(int pIncreasePos);
	
	/**
	 * 小球爆炸
	 */
	public void explode();
	
	/**
	 * 炸弹爆炸
	 */
	public void bombExplode();
}
