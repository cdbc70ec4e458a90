/*
 * Static facade that forwards key, mouse-button and pointer queries to one shared input device.
 */
package com.selratec.spidersolitairemax;

class bb_input{
	static BBInputDevice g_device;
	/**
	 * Must run before any query below, since each one dereferences g_device.
	 */
	public static int g_SetInputDevice(BBInputDevice t_dev){
		g_device=t_dev;
		return 0;
	}
	public static int g_KeyHit(int t_key){
		return g_device.KeyHit(t_key);
	}
	public static int g_KeyDown(int t_key){
		return g_device.KeyDown(t_key);
	}
	/**
	 * Mouse buttons are offsets from KEY_LMB, so button 0 queries KEY_LMB itself.
	 */
	public static int g_MouseDown(int t_button){
		return g_device.KeyDown(BBInputDevice.KEY_LMB+t_button);
	}
	public static int g_MouseHit(int t_button){
		return g_device.KeyHit(BBInputDevice.KEY_LMB+t_button);
	}
	public static float g_MouseX(){
		return g_device.TouchX();
	}
	public static float g_MouseY(){
		return g_device.TouchY();
	}
}
