/*
 * Routes platform lifecycle callbacks to the app in bb_app.g__app, and raw key and touch events to
 * the shared input device.
 */
package com.selratec.spidersolitairemax;

class c_GameDelegate{
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
	public void StartGame(){
		// Graphics, audio and input devices are installed before p_OnCreate, so the app can use
		// all three from its first call.
		bb_graphics.g_SetGraphicsDevice(new gxtkGraphics());
		bb_audio.g_SetAudioDevice(new gxtkAudio());
		bb_input.g_SetInputDevice(new BBInputDevice());
		bb_app.g__app.p_OnCreate();
	}
	public void UpdateGame(){
		bb_app.g_ValidateDeviceWindow(true);
		bb_app.g__app.p_OnUpdate();
		// EndUpdate follows p_OnUpdate, so the app reads this frame's input before the device ends
		// the update.
		bb_input.g_device.EndUpdate();
	}
	public void RenderGame(){
		bb_app.g_ValidateDeviceWindow(true);
		bb_graphics.g_BeginRender();
		bb_app.g__app.p_OnRender();
		bb_graphics.g_EndRender();
	}
	public void SuspendGame(){
		bb_app.g__app.p_OnSuspend();
	}
	public void ResumeGame(){
		bb_app.g__app.p_OnResume();
	}
	public void BackPressed(){
		bb_app.g__app.p_OnBack();
	}
	public void CloseGame(){
		bb_app.g__app.p_OnClose();
	}
	public void KeyEvent(int t_event,int t_key){
		bb_input.g_device.KeyEvent(t_event,t_key);
	}
	public void TouchEvent(int t_event,int t_id,float t_x,float t_y){
		bb_input.g_device.TouchEvent(t_event,t_id,t_x,t_y);
	}
}
