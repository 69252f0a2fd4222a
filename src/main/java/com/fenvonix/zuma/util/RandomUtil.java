/*
 * Random helpers for an inclusive integer range, a percent chance and a weighted key pick. Each
 * call makes a fresh Random.
 */
package com.fenvonix.zuma.util;

import java.util.Map;
import java.util.Random;

public class RandomUtil {
	
	/**
	 * 随机产生区间内的整数
	 * @param min 最小数
	 * @param max 最大数
	 * @return
	 */
	public static int getRandom(int min, int max) {
		Random random = new Random();
		// Both ends are included: min 2 and max 4 give nextInt(3) + 2, so the result is 2, 3 or 4.
		return random.nextInt(max + 1 - min) + min;
	}
	/**
	 * 按照概率返回是否命中
	 * @param percentNum 百分比，如40
	 * @return
	 */
	public static boolean getPercent(int percentNum) {
		Random randomPercent = new Random();
		int per = randomPercent.nextInt(100);
		if(per<percentNum){
			return true;
		}else {
			return false;
		}
	}

	/**
	 * 按照key值相应的大小比例随机key。
	 * Map<Integerkey值,Integer 大小>
	* @param m
	* @return
	*/
	public static Integer getPreKey(Map<Integer,Integer> m){
		if(m==null || m.size()==0){
			return null;
		}else{
			Integer sum=0;
			for(Integer value:m.values()){
				sum=sum+value;
			}
			Random r= new Random();
			// Picks a number from 1 to sum, then subtracts the weights in map order. With weights
			// {a:1, b:3}, key a is returned only when the pick is 1.
			Integer random=r.nextInt(sum)+1;
			for(Map.Entry<Integer,Integer> entry:m.entrySet()){
				random=random-entry.getValue();
				if(random<=0){
					return entry.getKey();
				}
			}
			return null;
		}
	}
}
