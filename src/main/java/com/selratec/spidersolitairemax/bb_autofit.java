/*
 * Static front end to a virtual display: g_SetVirtualDisplay creates one, and the other calls read
 * its size and mouse position through c_VirtualDisplay.m_Display. g_border records whether borders
 * are kept.
 */
package com.selratec.spidersolitairemax;

class bb_autofit{
	static boolean g_border;
	public static int g_SetVirtualDisplay(int t_width,int t_height,float t_zoom){
		new c_VirtualDisplay().m_VirtualDisplay_new(t_width,t_height,t_zoom);
		g_border=true;
		return 0;
	}
	public static int g_UpdateVirtualDisplay(boolean t_zoomborders,boolean t_keepborders){
		if(t_keepborders!=g_border){
			// Changing the keep-borders setting flags the display as device-changed before it
			// updates.
			c_VirtualDisplay.m_Display.m_device_changed=1;
			g_border=t_keepborders;
		}
		c_VirtualDisplay.m_Display.p_UpdateVirtualDisplay(t_zoomborders,t_keepborders);
		return 0;
	}
	public static float g_VDeviceWidth(){
		return (float)c_VirtualDisplay.m_Display.m_vwidth;
	}
	public static float g_VDeviceHeight(){
		return (float)c_VirtualDisplay.m_Display.m_vheight;
	}
	public static float g_VMouseX(boolean t_limit){
		return c_VirtualDisplay.m_Display.p_VMouseX(t_limit);
	}
	public static float g_VMouseY(boolean t_limit){
		return c_VirtualDisplay.m_Display.p_VMouseY(t_limit);
	}
}
