/*
 * Maps a fixed virtual screen onto the device each frame. The constructor records the virtual size
 * and zoom, registers itself in m_Display and sets a flag that forces the next update to
 * recompute. UpdateVirtualDisplay recomputes scale and offsets only when the device size changes
 * or that flag is set, then sets the drawing transform, and VMouseX and VMouseY invert that
 * transform for input.
 */
package com.selratec.spidersolitairemax;

/**
 * Fits the virtual screen into the device, keeping its shape and centring it.
 */
class c_VirtualDisplay
{
	static c_VirtualDisplay m_Display;
	int m_vwidth=0;
	int m_vheight=0;
	float m_vzoom=1.0f;
	int m_device_changed=0;
	int m_lastdevicewidth=0;
	int m_lastdeviceheight=0;
	float m_multi=1.0f;
	float m_offx=0.0f;
	float m_offy=0.0f;
	public final c_VirtualDisplay m_VirtualDisplay_new(int t_width,int t_height,float t_zoom){
		this.m_vwidth=t_width;
		this.m_vheight=t_height;
		this.m_vzoom=t_zoom;
		this.m_device_changed=1;
		c_VirtualDisplay.m_Display=this;
		return this;
	}
	/**
	 * Clears the device to black and applies the fit to the matrix; with t_keepborders drawing is
	 * also clipped to the virtual screen. t_zoomborders is not used.
	 */
	public final int p_UpdateVirtualDisplay(boolean t_zoomborders,boolean t_keepborders){
		int t_dw=bb_app.g_DeviceWidth();
		int t_dh=bb_app.g_DeviceHeight();
		if(t_dw!=this.m_lastdevicewidth || t_dh!=this.m_lastdeviceheight || this.m_device_changed!=0){
			this.m_lastdevicewidth=t_dw;
			this.m_lastdeviceheight=t_dh;
			this.m_device_changed=0;
			// Uniform scale from the tighter axis: virtual 800x480 on a 1600x1200 device gives
			// min(2, 2.5) = 2, so offsets are 0 and (1200 - 960) / 2 = 120.
			this.m_multi=Math.min((float)t_dw/(float)this.m_vwidth,(float)t_dh/(float)this.m_vheight)*this.m_vzoom;
			this.m_offx=((float)t_dw-(float)this.m_vwidth*this.m_multi)/2.0f;
			this.m_offy=((float)t_dh-(float)this.m_vheight*this.m_multi)/2.0f;
		}
		// The scissor covers the full device first so the clear also blackens the bars.
		bb_graphics.g_SetScissor(0.0f,0.0f,(float)t_dw,(float)t_dh);
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		if(t_keepborders){
			bb_graphics.g_SetScissor(this.m_offx,this.m_offy,(float)this.m_vwidth*this.m_multi,(float)this.m_vheight*this.m_multi);
		}
		bb_graphics.g_Translate(this.m_offx,this.m_offy);
		bb_graphics.g_Scale(this.m_multi,this.m_multi);
		return 0;
	}
	public final float p_VMouseX(boolean t_limit){
		if(this.m_multi<=0.0f){
			return 0.0f;
		}
		// Inverse of the transform: with offy 120 and scale 2, device y 600 maps to virtual 240.
		float t_x=(bb_input.g_MouseX()-this.m_offx)/this.m_multi;
		if(t_limit){
			t_x=Math.max(0.0f,Math.min(t_x,(float)this.m_vwidth));
		}
		return t_x;
	}
	public final float p_VMouseY(boolean t_limit){
		if(this.m_multi<=0.0f){
			return 0.0f;
		}
		float t_y=(bb_input.g_MouseY()-this.m_offy)/this.m_multi;
		if(t_limit){
			t_y=Math.max(0.0f,Math.min(t_y,(float)this.m_vheight));
		}
		return t_y;
	}
}
