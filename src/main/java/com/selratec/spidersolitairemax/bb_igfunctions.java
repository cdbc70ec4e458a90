package com.selratec.spidersolitairemax;

class bb_igfunctions{
	/**
	 * An int from t_lo to t_hi, both included.
	 */
	public static int g_Rand(int t_lo,int t_hi){
		return t_lo+(int)bb_random.g_Rnd3((float)(t_hi-t_lo+1));
	}
	/**
	 * The first character's code, 0 for an empty string.
	 */
	public static int g_Asc(String t_s){
		if(t_s.length()==0){
			return 0;
		}
		return t_s.charAt(0);
	}
	/**
	 * t_start is 1-based; the range is clipped to the string.
	 */
	public static String g_Mid(String t_s,int t_start,int t_count){
		int t_from=t_start-1;
		int t_to=t_from+t_count;
		if(t_from<0){
			t_from=0;
		}
		if(t_to>t_s.length()){
			t_to=t_s.length();
		}
		if(t_from>=t_to){
			return "";
		}
		return t_s.substring(t_from,t_to);
	}
	public static String g_Left(String t_s,int t_n){
		if(t_n<=0){
			return "";
		}
		return t_n>=t_s.length() ? t_s : t_s.substring(0,t_n);
	}
	public static String g_getOSLanguage(){
		return java.util.Locale.getDefault().getLanguage();
	}
}
