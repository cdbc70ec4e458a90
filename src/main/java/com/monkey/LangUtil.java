package com.monkey;

/**
 * Lenient number parsing: surrounding whitespace is ignored, a leading number is used and
 * anything that is not a number gives 0.
 */
public class LangUtil {
	public static int parseInt(String str){
		if(str==null){
			return 0;
		}
		String t_s=str.trim();
		try{
			return Integer.parseInt(t_s);
		}catch(NumberFormatException e){
		}
		int t_i=0;
		if(t_i<t_s.length() && (t_s.charAt(t_i)=='-' || t_s.charAt(t_i)=='+')){
			t_i+=1;
		}
		int t_start=t_i;
		while(t_i<t_s.length() && t_s.charAt(t_i)>='0' && t_s.charAt(t_i)<='9'){
			t_i+=1;
		}
		if(t_i==t_start){
			return 0;
		}
		try{
			return (int)Long.parseLong(t_s.substring(0,t_i));
		}catch(NumberFormatException e){
			return 0;
		}
	}
	public static float parseFloat(String str){
		if(str==null){
			return 0.0f;
		}
		String t_s=str.trim();
		int t_i=0;
		if(t_i<t_s.length() && (t_s.charAt(t_i)=='-' || t_s.charAt(t_i)=='+')){
			t_i+=1;
		}
		int t_digits=0;
		while(t_i<t_s.length() && t_s.charAt(t_i)>='0' && t_s.charAt(t_i)<='9'){
			t_i+=1;
			t_digits+=1;
		}
		if(t_i<t_s.length() && t_s.charAt(t_i)=='.'){
			t_i+=1;
			while(t_i<t_s.length() && t_s.charAt(t_i)>='0' && t_s.charAt(t_i)<='9'){
				t_i+=1;
				t_digits+=1;
			}
		}
		if(t_digits==0){
			return 0.0f;
		}
		int t_end=t_i;
		if(t_i<t_s.length() && (t_s.charAt(t_i)=='e' || t_s.charAt(t_i)=='E')){
			int t_j=t_i+1;
			if(t_j<t_s.length() && (t_s.charAt(t_j)=='-' || t_s.charAt(t_j)=='+')){
				t_j+=1;
			}
			int t_expStart=t_j;
			while(t_j<t_s.length() && t_s.charAt(t_j)>='0' && t_s.charAt(t_j)<='9'){
				t_j+=1;
			}
			if(t_j>t_expStart){
				t_end=t_j;
			}
		}
		try{
			return Float.parseFloat(t_s.substring(0,t_end));
		}catch(NumberFormatException e){
			return 0.0f;
		}
	}
}
