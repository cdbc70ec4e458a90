package com.monkey;

/**
 * Number parsing for the game's data: surrounding whitespace is ignored and anything that is not
 * a number gives 0.
 */
public class LangUtil {
	public static int parseInt(String str){
		try{
			return Integer.parseInt(str.trim());
		}catch(NumberFormatException e){
			return 0;
		}
	}
	public static float parseFloat(String str){
		try{
			return Float.parseFloat(str.trim());
		}catch(NumberFormatException e){
			return 0.0f;
		}
	}
}
