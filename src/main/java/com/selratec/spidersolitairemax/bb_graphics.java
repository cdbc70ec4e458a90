/*
 * Drawing layer over a gxtkGraphics device. Matrix, colour, alpha, blend and scissor live in the
 * shared g_context. Setters forward them to the device only between g_BeginRender and g_EndRender,
 * while g_renderDevice is set, and draw calls outside that window do nothing. Images draw from
 * frames of a loaded surface, and rotated or scaled draws wrap their matrix changes in a push and
 * pop.
 */
package com.selratec.spidersolitairemax;

class bb_graphics{
	/**
	 * g_device is the installed device; g_renderDevice is non-null only during rendering.
	 */
	static gxtkGraphics g_device;
	static gxtkGraphics g_renderDevice;
	static c_GraphicsContext g_context;
	public static int g_SetGraphicsDevice(gxtkGraphics t_dev){
		g_device=t_dev;
		return 0;
	}
	/**
	 * A point (x,y) maps to (ix*x+jx*y+tx, iy*x+jy*y+ty); m_matDirty marks the matrix for
	 * p_Validate before the next draw.
	 */
	public static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		g_context.m_matDirty=1;
		return 0;
	}
	/**
	 * Multiplies the current matrix by the given one: the given one acts first on drawn points.
	 */
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		// E.g. after g_Scale(2,2), g_Translate(5,0) yields tx 5*2+0=10, so later translations are
		// scaled.
		g_SetMatrix(t_ix*t_c.m_ix+t_iy*t_c.m_jx,t_ix*t_c.m_iy+t_iy*t_c.m_jy,t_jx*t_c.m_ix+t_jy*t_c.m_jx,t_jx*t_c.m_iy+t_jy*t_c.m_jy,t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx,t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty);
		return 0;
	}
	public static int g_Translate(float t_x,float t_y){
		return g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
	}
	public static int g_Scale(float t_x,float t_y){
		return g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
	}
	/**
	 * Degrees, counter-clockwise on screen.
	 */
	public static int g_Rotate(float t_angle){
		float t_r=(float)Math.toRadians(t_angle);
		float t_c=(float)Math.cos(t_r);
		float t_s=(float)Math.sin(t_r);
		return g_Transform(t_c,-t_s,t_s,t_c,0.0f,0.0f);
	}
	public static int g_PushMatrix(){
		// Each entry is six floats, so m_matrixSp moves by 6 and every pop must match an earlier
		// push.
		int t_sp=g_context.m_matrixSp;
		float[] t_m=g_context.m_matrixStack;
		t_m[t_sp]=g_context.m_ix;
		t_m[t_sp+1]=g_context.m_iy;
		t_m[t_sp+2]=g_context.m_jx;
		t_m[t_sp+3]=g_context.m_jy;
		t_m[t_sp+4]=g_context.m_tx;
		t_m[t_sp+5]=g_context.m_ty;
		g_context.m_matrixSp=t_sp+6;
		return 0;
	}
	public static int g_PopMatrix(){
		int t_sp=g_context.m_matrixSp-6;
		float[] t_m=g_context.m_matrixStack;
		g_SetMatrix(t_m[t_sp],t_m[t_sp+1],t_m[t_sp+2],t_m[t_sp+3],t_m[t_sp+4],t_m[t_sp+5]);
		g_context.m_matrixSp=t_sp;
		return 0;
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		// The context keeps the value even outside rendering, but only the render device is told;
		// g_BeginRender resets it to white each frame.
		if(g_renderDevice!=null){
			g_renderDevice.SetColor(t_r,t_g,t_b);
		}
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		if(g_renderDevice!=null){
			g_renderDevice.SetAlpha(t_alpha);
		}
		return 0;
	}
	public static int g_SetBlend(int t_blend){
		g_context.m_blend=t_blend;
		if(g_renderDevice!=null){
			g_renderDevice.SetBlend(t_blend);
		}
		return 0;
	}
	/**
	 * In device pixels; the matrix does not apply.
	 */
	public static int g_SetScissor(float t_x,float t_y,float t_width,float t_height){
		g_context.m_scissor_x=t_x;
		g_context.m_scissor_y=t_y;
		g_context.m_scissor_width=t_width;
		g_context.m_scissor_height=t_height;
		if(g_renderDevice!=null){
			g_renderDevice.SetScissor(t_x,t_y,t_width,t_height);
		}
		return 0;
	}
	public static int g_Cls(float t_r,float t_g,float t_b){
		if(g_renderDevice!=null){
			g_renderDevice.Cls(t_r,t_g,t_b);
		}
		return 0;
	}
	public static int g_BeginRender(){
		// Set first, so the resets below reach the device.
		g_renderDevice=g_device;
		// Clears the stack so unpopped pushes from the previous frame do not carry over.
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetBlend(0);
		if(g_device!=null){
			// The scissor covers the whole device.
			g_SetScissor(0.0f,0.0f,(float)g_device.Width(),(float)g_device.Height());
		}
		return 0;
	}
	public static int g_EndRender(){
		g_renderDevice=null;
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		if(g_renderDevice==null){
			return 0;
		}
		g_context.p_Validate();
		g_renderDevice.DrawRect(t_x,t_y,t_w,t_h);
		return 0;
	}
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		if(g_renderDevice==null){
			return 0;
		}
		Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		// The image's handle m_tx,m_ty is subtracted so the handle lands on (x,y); t_frame must
		// index m_frames.
		g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		return 0;
	}
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		return g_DrawImageRect2(t_image,t_x,t_y,0,0,t_image.m_width,t_image.m_height,t_rotation,t_scaleX,t_scaleY,t_frame);
	}
	public static int g_DrawImageRect2(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		if(g_renderDevice==null){
			return 0;
		}
		Frame t_f=t_image.m_frames[t_frame];
		// The last transform acts first on points, so the handle offset applies first, then scale,
		// then rotation, then the move to (x,y); scale and rotation therefore pivot on the handle.
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_Translate(-t_image.m_tx,-t_image.m_ty);
		g_context.p_Validate();
		g_renderDevice.DrawSurface2(t_image.m_surface,0.0f,0.0f,t_f.m_x+t_srcX,t_f.m_y+t_srcY,t_srcWidth,t_srcHeight);
		g_PopMatrix();
		return 0;
	}
	/**
	 * Frames sit side by side, each the image's width divided by the count. Null when the file is
	 * missing.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		gxtkSurface t_surf=g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
		if(t_surf==null){
			return null;
		}
		// Frame width uses integer division, e.g. a 980-pixel strip with 10 frames gives 98 each;
		// c_Image.m_DefaultFlags is always added.
		return (new c_Image()).m_Image_new().p_Init(t_surf,t_surf.Width()/t_frameCount,t_surf.Height(),t_frameCount,t_flags|c_Image.m_DefaultFlags);
	}
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		gxtkSurface t_surf=g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
		if(t_surf==null){
			return null;
		}
		// Frame size is given rather than derived from the surface.
		return (new c_Image()).m_Image_new().p_Init(t_surf,t_frameWidth,t_frameHeight,t_frameCount,t_flags|c_Image.m_DefaultFlags);
	}
}
