/*
 * Absolute value of a float and the larger of two ints.
 */
package com.selratec.spidersolitairemax;

class bb_math{
	public static float g_Abs2(float t_x){
		return t_x>=0.0f ? t_x : -t_x;
	}
	public static int g_Max(int t_x,int t_y){
		return t_x>t_y ? t_x : t_y;
	}
}
