package com.fenvonix.zuma.res;

import android.graphics.Typeface;

import com.kk.res.FontRes;

/**
 * 字体加载,资源加载到内存
 * 
 */
public class Fnt {
	/* Font */
	public static final String PAY_TEXT_FONT = "pay_text_font";
	
	public static void loadFonts() {
		int pixelWidth = 512;
		int pixelHeight = 512;
		
		float fontSize;
		Typeface tf;
		
		tf = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
		fontSize = 24;
		FontRes.loadFont(pixelWidth, pixelHeight, tf, fontSize, true, 0xffffffff, PAY_TEXT_FONT);
		
	}
}
