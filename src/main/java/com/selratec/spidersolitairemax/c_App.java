/*
 * Base application: its constructor installs a new game delegate, records app and delegate
 * globally, checks the device window and lists display modes; every lifecycle hook returns 0 until
 * overridden.
 */
package com.selratec.spidersolitairemax;

class c_App{
	public final c_App m_App_new(){
		c_GameDelegate t_delegate=(new c_GameDelegate()).m_GameDelegate_new();
		BBGame.Game().SetDelegate(t_delegate);
		// c_GameDelegate reaches every hook through this global.
		bb_app.g__app=this;
		bb_app.g__delegate=t_delegate;
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
	public int p_OnBack(){
		return 0;
	}
	public int p_OnClose(){
		return 0;
	}
	public int p_OnResize(){
		return 0;
	}
}
