/*
 * Runtime helpers for logging, errors, splitting strings and making, measuring, resizing and
 * slicing arrays; the reflective array methods serve any element type.
 */
package com.selratec.spidersolitairemax;

import java.lang.reflect.Array;

class bb_std_lang{
	static final int[] emptyIntArray=new int[0];
	public static void print(String t_str){
		System.out.println(t_str);
		// Each message goes both to standard output and to the Android log under the tag
		// "[Monkey]".
		android.util.Log.i("[Monkey]",t_str);
	}
	/**
	 * Always throws; an empty message asks the host to end the app quietly.
	 */
	public static void error(String t_err){
		throw new RuntimeException(t_err);
	}
	public static void debugStop(){
	}
	public static int length(Object[] t_arr){
		return t_arr.length;
	}
	public static int length(int[] t_arr){
		return t_arr.length;
	}
	/**
	 * The separator is literal text and empty fields are kept, so "a,,b," gives four fields.
	 */
	public static String[] split(String t_text,String t_sep){
		// Without this, indexOf of an empty separator matches at the current start every time and
		// the loop never advances.
		if(t_sep.length()==0){
			return new String[]{t_text};
		}
		java.util.ArrayList<String> t_parts=new java.util.ArrayList<String>();
		int t_start=0;
		int t_i=t_text.indexOf(t_sep);
		while(t_i!=-1){
			t_parts.add(t_text.substring(t_start,t_i));
			t_start=t_i+t_sep.length();
			t_i=t_text.indexOf(t_sep,t_start);
		}
		t_parts.add(t_text.substring(t_start));
		return t_parts.toArray(new String[t_parts.size()]);
	}
	public static String[] stringArray(int t_n){
		String[] t_arr=new String[t_n];
		// Slots start as empty strings rather than null.
		java.util.Arrays.fill(t_arr,"");
		return t_arr;
	}
	public static Object resize(Object t_arr,int t_newLength,Class<?> t_elemType){
		// Growing leaves the new tail at the element type's default; shrinking drops the end, so
		// length 5 resized to 3 copies 3 elements.
		Object t_res=Array.newInstance(t_elemType,t_newLength);
		int t_n=Math.min(Array.getLength(t_arr),t_newLength);
		System.arraycopy(t_arr,0,t_res,0,t_n);
		return t_res;
	}
	public static Object sliceArray(Object t_arr,int t_from){
		int t_len=Array.getLength(t_arr);
		// t_from is clamped to 0..length, so a negative start copies everything and a start past
		// the end yields an empty array.
		if(t_from<0){
			t_from=0;
		}
		if(t_from>t_len){
			t_from=t_len;
		}
		Object t_res=Array.newInstance(t_arr.getClass().getComponentType(),t_len-t_from);
		System.arraycopy(t_arr,t_from,t_res,0,t_len-t_from);
		return t_res;
	}
}
