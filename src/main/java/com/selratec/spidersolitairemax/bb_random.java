package com.selratec.spidersolitairemax;

class bb_random{
	static int g_Seed;
	/**
	 * One linear congruential step of g_Seed; its top 24 bits scale t_hi to a float in [0,t_hi).
	 */
	public static float g_Rnd3(float t_hi){
		g_Seed=g_Seed*1664525+1013904223;
		double t_u=(double)((g_Seed>>>8)&0xffffff)/16777216.0;
		float t_r=(float)(t_u*(double)t_hi);
		if(t_hi>0.0f && t_r>=t_hi){
			t_r=Math.nextDown(t_hi);
		}
		return t_r;
	}
	public static float g_Rnd2(float t_lo,float t_hi){
		return g_Rnd3(t_hi-t_lo)+t_lo;
	}
}
