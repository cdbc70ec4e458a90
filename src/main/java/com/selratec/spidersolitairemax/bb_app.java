/*
 * Static bridge to the BBGame instance in g__game. It caches the device size, builds a list of
 * display modes without duplicates, and forwards state, timing, update-rate and file loading to
 * g__game. g__app must be set before a resize notification is requested.
 */
package com.selratec.spidersolitairemax;

class bb_app{
	static int g__devWidth;
	static int g__devHeight;
	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;
	static BBGame g__game;
	static c_GameDelegate g__delegate;
	static c_App g__app;
	static int g__updateRate;
	public static void g_ValidateDeviceWindow(boolean t_notifyApp){
		int t_w=g__game.GetDeviceWidth();
		int t_h=g__game.GetDeviceHeight();
		// The cache and the optional g__app.p_OnResize call run only when width or height differs;
		// the first real size after bbInit's zeros counts as a change.
		if(t_w!=g__devWidth || t_h!=g__devHeight){
			g__devWidth=t_w;
			g__devHeight=t_h;
			if(t_notifyApp){
				g__app.p_OnResize();
			}
		}
	}
	public static int g_DeviceWidth(){
		return g__devWidth;
	}
	public static int g_DeviceHeight(){
		return g__devHeight;
	}
	public static void g_EnumDisplayModes(){
		BBDisplayMode[] t_modes=g__game.GetDisplayModes();
		c_IntMap t_mmap=(new c_IntMap()).m_IntMap_new();
		c_Stack t_mstack=(new c_Stack()).m_Stack_new();
		int t_i=0;
		while(t_i<bb_std_lang.length(t_modes)){
			int t_w=t_modes[t_i].width;
			int t_h=t_modes[t_i].height;
			// Width sits above the low 16 bits and height within them, so 800x480 becomes
			// 800*65536+480 = 52429280; keys stay distinct only while height fits in 16 bits.
			int t_size=(t_w<<16|t_h);
			if(!t_mmap.p_Contains(t_size)){
				c_DisplayMode t_mode=(new c_DisplayMode()).m_DisplayMode_new(t_modes[t_i].width,t_modes[t_i].height);
				t_mmap.p_Insert(t_size,t_mode);
				t_mstack.p_Push(t_mode);
			}
			t_i+=1;
		}
		g__displayModes=t_mstack.p_ToArray();
		BBDisplayMode t_dmode=g__game.GetDesktopMode();
		// With no desktop mode, the cached device size is used instead.
		if(t_dmode!=null){
			g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(t_dmode.width,t_dmode.height);
		}else{
			g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(g_DeviceWidth(),g_DeviceHeight());
		}
	}
	public static void g_EndApp(){
		bb_std_lang.error("");
	}
	public static String g_LoadState(){
		return g__game.LoadState();
	}
	public static void g_SetUpdateRate(int t_hertz){
		g__updateRate=t_hertz;
		g__game.SetUpdateRate(t_hertz);
	}
	public static int g_Millisecs(){
		return g__game.Millisecs();
	}
	public static String g_LoadString(String t_path){
		return g__game.LoadString(bb_data.g_FixDataPath(t_path));
	}
	public static void g_SaveState(String t_state){
		g__game.SaveState(t_state);
	}
}
