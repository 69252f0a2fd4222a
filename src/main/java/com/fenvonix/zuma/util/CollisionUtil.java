package com.fenvonix.zuma.util;

import com.kk.entity.Entity;
import com.kk.entity.IEntity;

public class CollisionUtil {
	
	/**
	 * 判断两个矩形是否碰撞
	 * 
	 * @param x1 第一个矩形x坐标
	 * @param y1 第一个矩形y坐标
	 * @param w1 第一个矩形宽
	 * @param h1 第一个矩形高
	 * @param x2 第二个矩形x坐标
	 * @param y2 第二个矩形y坐标
	 * @param w2 第二个矩形宽
	 * @param h2 第二个矩形高
	 * @return true:碰撞；false：未碰撞
	 */
	public static boolean IsRectCollision(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {

		// This returns false only when one rectangle lies wholly past the other's far edge.
		// Touching edges count as a collision because the comparisons are strict.
		if (x2 > x1 && x2 > x1 + w1) {
			return false;
		} else if (x2 < x1 && x2 < x1 - w2) {
			return false;
		} else if (y2 > y1 && y2 > y1 + h1) {
			return false;
		} else if (y2 < y1 && y2 < y1 - h2) {
			return false;
		}
		return true;
	}
	
	/**
	 * 判断两个精灵是否碰撞
	 * 
	 * @param firstEntity 第一个精灵
	 * @param secondEntity 第二个精灵
	 * @return true:碰撞; false:未碰撞
	 */
	public static boolean isEntityCollision(Entity firstEntity, Entity secondEntity){
		// This is the same test as IsRectCollision. getX/getY are the corner, and scaled sizes are
		// used, so it follows entity scaling.
		float x1 = firstEntity.getX();
		float y1 = firstEntity.getY();
		float w1 = firstEntity.getWidthScaled();
		float h1 = firstEntity.getHeightScaled();
		
		float x2 = secondEntity.getX();
		float y2 = secondEntity.getY();
		float w2 = secondEntity.getWidthScaled();
		float h2 = secondEntity.getHeightScaled();
		
		if (x2 > x1 && x2 > x1 + w1) {
			return false;
		} else if (x2 < x1 && x2 < x1 - w2) {
			return false;
		} else if (y2 > y1 && y2 > y1 + h1) {
			return false;
		} else if (y2 < y1 && y2 < y1 - h2) {
			return false;
		}
		return true;
	}
	
	/**
	 * 判断两点之间的距离是否小于等于两个半径的和。
	 * 圆是否碰撞
	 * @param x1 第一个圆X轴坐标
	 * @param y1 第一个圆Y轴坐标
	 * @param x2 第二个圆X轴坐标
	 * @param y2 第二个圆Y轴坐标
	 * @param r1 第一个圆半径
	 * @param r2 第二个圆半径
	 * @return true:碰撞; false: 未碰撞
	 */
	private static boolean isCollisionWithCircle(float x1, float y1, float x2, float y2, float r1, float r2){
		// A distance exactly equal to r1 + r2, where the circles touch, counts as a hit.
		return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2)) <= (r1 + r2);
	}
	
	/**
	 * 从精灵取相关参数并进行图片是否碰撞判断。
	 * @param firstEntity
	 * @param secondEntity
	 * @return true: 碰撞; false:未碰撞
	 */
	public static boolean isEntityCollisionWithCircle(IEntity firstEntity, IEntity secondEntity){
		float x1 = firstEntity.getCentreX();
		float y1 = firstEntity.getCentreY();
		float x2 = secondEntity.getCentreX();
		float y2 = secondEntity.getCentreY();
		// Half the width is the radius for both entities, so height plays no part.
		float r1 = firstEntity.getWidthHalf();
		float r2 = secondEntity.getWidthHalf();
		
		return isCollisionWithCircle(x1, y1, x2, y2, r1, r2);
	}
}
