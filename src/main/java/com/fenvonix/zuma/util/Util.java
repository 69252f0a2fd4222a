package com.fenvonix.zuma.util;

public class Util {
	
	/**
	 * 计算两个坐标的距离
	 * 
	 * @param x1
	 *            坐标1的x
	 * @param y1
	 *            坐标1的y
	 * @param x2
	 *            坐标2的x
	 * @param y2
	 *            坐标2的y
	 * @return
	 */
	public static float getDistance(float x1, float y1, float x2, float y2) {
		// Euclidean distance; for example, (0,0) to (3,4) gives 5.
		float distance;

		// 距离公式：开方。(x1-x2)平方+(y1-y2)平方
		float temp = (((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2)));
		distance = (float) Math.sqrt(temp);

		return distance;
	}

}
