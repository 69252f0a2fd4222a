package com.fenvonix.zuma.pay.mm;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TxtConfigurationUtil {
	
	
	public static List<String> readTxtConfiguration(InputStream pInputStream){
		try {
			//输入流读取对象
			InputStreamReader isr;
			//数据读取对象
			BufferedReader br;
			//内容临时变量
			String temp;
			//编码UTF-8
			isr = new InputStreamReader(pInputStream, "utf-8");
			//数据缓存对象
			br = new BufferedReader(isr);
			List<String> txtConfigurationList = new ArrayList<String>();
			while ((temp = br.readLine()) != null) {
				//跳过空行和以#开头的注释行
				if ((temp.length() <= 0) || temp.startsWith("#")) {
					continue;
				}
				txtConfigurationList.add(temp);
			}
			//关闭输入流
			isr.close();
			return txtConfigurationList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Map<String, String> readTxtConfiguration(Context pContext, String pFileName){
		try {
			List<String> txtConfigurationList = readTxtConfiguration(pContext.getAssets().open(pFileName));
			if((txtConfigurationList != null) && (txtConfigurationList.size() > 0)){
				Map<String, String> map = new HashMap<String, String>();
				for (String string : txtConfigurationList) {
					String[] split = string.split("=");
					String key = split[0];
					String value = "";
					if(split.length > 1){
						value = split[1];
					}
					map.put(key, value);
				}
				
				return map;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
