/*
 * Static drawing layer over bb_graphics and bb_autofit that holds the current scale, rotation,
 * alpha, colour, blend and font for later draw calls to read. m_setScale and m_setRotation only
 * store values, and m_drawImage and m_drawImageArea apply them on each call. A scale therefore
 * stays in effect until it is set again, which is why the options dialog resets it after drawing.
 * m_beginRender and m_endRender bracket a frame and leave its duration in milliseconds in
 * m_frameTimer.
 */
package com.selratec.spidersolitairemax;

class c_IGGraph
{
	static int m_vWidth;
	static int m_vHeight;
	static int m_fullscreen;
	static float m_XScale;
	static float m_YScale;
	static float m_angle;
	static float m_alpha;
	static int m_curR;
	static int m_curB;
	static int m_curG;
	static c_IGFont m_curFont;
	static int m_blend;
	static int m_frameTimer;
	/**
	 * Clamps fullscreen to 0 or 1 and records the virtual size that m_centerText centres within.
	 */
	public static int m_setupVideo(int t_width,int t_height,int t_full_screen){
		bb_autofit.g_SetVirtualDisplay(t_width,t_height,1.0f);
		if(t_full_screen>1){
			t_full_screen=1;
		}
		if(t_full_screen<0){
			t_full_screen=0;
		}
		c_IGGraph.m_fullscreen=t_full_screen;
		c_IGGraph.m_vWidth=t_width;
		c_IGGraph.m_vHeight=t_height;
		return 0;
	}
	public static int m_setBlend(int t_blend_mode){
		// Calls bb_graphics only when the mode differs from the cached m_blend, so the cache must
		// match the real state or a needed call is skipped.
		if(c_IGGraph.m_blend!=t_blend_mode){
			bb_graphics.g_SetBlend(t_blend_mode);
			c_IGGraph.m_blend=t_blend_mode;
		}
		return 0;
	}
	public static int m_beginRender(boolean t_Borders){
		c_IGGraph.m_frameTimer=bb_app.g_Millisecs();
		bb_autofit.g_UpdateVirtualDisplay(true,t_Borders);
		// Each frame starts with blend mode 0.
		c_IGGraph.m_setBlend(0);
		return 0;
	}
	public static int m_setAlpha(float t_fAlpha){
		// Alpha is clamped to the range 0 to 1 before it is passed on.
		if(t_fAlpha<0.0f){
			t_fAlpha=0.0f;
		}
		c_IGGraph.m_alpha=t_fAlpha;
		if(c_IGGraph.m_alpha>1.0f){
			c_IGGraph.m_alpha=1.0f;
		}
		bb_graphics.g_SetAlpha(c_IGGraph.m_alpha);
		return 0;
	}
	/**
	 * Each channel is clamped to 0..255, e.g. (300, -5, 128) becomes (255, 0, 128).
	 */
	public static int m_setColor(int t_r,int t_g,int t_b){
		if(t_r<0){
			t_r=0;
		}else if(t_r>255){
			t_r=255;
		}
		if(t_g<0){
			t_g=0;
		}else if(t_g>255){
			t_g=255;
		}
		if(t_b<0){
			t_b=0;
		}else if(t_b>255){
			t_b=255;
		}
		c_IGGraph.m_curR=t_r;
		c_IGGraph.m_curB=t_b;
		c_IGGraph.m_curG=t_g;
		bb_graphics.g_SetColor((float)t_r,(float)t_g,(float)t_b);
		return 0;
	}
	public static int m_drawRect(float t_x,float t_y,float t_width,float t_height){
		bb_graphics.g_DrawRect(t_x,t_y,t_width,t_height);
		return 0;
	}
	public static int m_endRender(int t_mx,int t_my){
		c_IGGraph.m_frameTimer=bb_app.g_Millisecs()-c_IGGraph.m_frameTimer;
		return 0;
	}
	public static int m_drawImage(c_IGImage t_img,int t_posX,int t_posY,int t_frame){
		if(t_img!=null){
			if(t_img.m_image!=null){
				// An unscaled, unrotated image takes the plain draw call; otherwise the variant
				// with scale and angle is used.
				if(c_IGGraph.m_XScale==1.0f && c_IGGraph.m_YScale==1.0f && c_IGGraph.m_angle==0.0f){
					bb_graphics.g_DrawImage(t_img.m_image,(float)t_posX,(float)t_posY,t_frame);
				}else{
					bb_graphics.g_DrawImage2(t_img.m_image,(float)t_posX,(float)t_posY,c_IGGraph.m_angle,c_IGGraph.m_XScale,c_IGGraph.m_YScale,t_frame);
				}
			}
		}
		return 0;
	}
	public static int m_setFont(c_IGFont t_fnt){
		// A null font is ignored and the previous one is kept.
		if(t_fnt!=null){
			c_IGGraph.m_curFont=t_fnt;
		}
		return 0;
	}
	public static int m_textWidth(String t_txt){
		int t_wdt=0;
		// Returns 0 when no font is set.
		if(c_IGGraph.m_curFont!=null){
			t_wdt=c_IGGraph.m_curFont.p_textWidth(t_txt);
		}
		return t_wdt;
	}
	public static int m_drawImageArea(c_IGImage t_img,int t_posX,int t_posY,int t_srcX,int t_srcY,int t_width,int t_height,int t_frame){
		if(t_img!=null){
			if(t_img.m_image!=null){
				bb_graphics.g_DrawImageRect2(t_img.m_image,(float)t_posX,(float)t_posY,t_srcX,t_srcY,t_width,t_height,c_IGGraph.m_angle,c_IGGraph.m_XScale,c_IGGraph.m_YScale,t_frame);
			}
		}
		return 0;
	}
	public static int m_drawText(String t_txt,float t_x,float t_y){
		if(c_IGGraph.m_curFont!=null){
			c_IGGraph.m_curFont.p_drawText(t_txt,t_x,t_y);
		}
		return 0;
	}
	public static void m_centerText(String t_txt,float t_y){
		// The width is scaled by m_XScale because p_textWidth is unscaled, e.g. a view 800 wide
		// and text 200 wide at scale 1.2 give x = (800-240)/2 = 280.
		c_IGGraph.m_drawText(t_txt,((float)c_IGGraph.m_vWidth-(float)c_IGGraph.m_textWidth(t_txt)*c_IGGraph.m_XScale)/2.0f,t_y);
	}
	public static c_IGImage m_loadImage(String t_file,int t_flags){
		c_IGImage t_igi=(new c_IGImage()).m_IGImage_new();
		if(t_file.compareTo("")==0){
			bb_std_lang.error("You need an image name!");
		}else{
			bb_std_lang.print("loading image "+t_file+"...");
		}
		t_igi.m_image=bb_graphics.g_LoadImage(t_file,1,t_flags);
		// Returns null rather than an empty wrapper when the image is missing; the frame size
		// comes from the whole image.
		if(t_igi.m_image==null){
			bb_std_lang.print("Imagem nao encontrada:"+t_file);
			t_igi=null;
		}else{
			t_igi.m_frameW=t_igi.m_image.p_Width();
			t_igi.m_frameH=t_igi.m_image.p_Height();
		}
		return t_igi;
	}
	/**
	 * Returns 0 for a null wrapper or image.
	 */
	public static int m_imageHeight(c_IGImage t_img){
		int t_h=0;
		if(t_img!=null){
			if(t_img.m_image!=null){
				t_h=t_img.m_image.p_Height();
			}
		}
		return t_h;
	}
	public static c_IGFont m_loadFont(String t_filename){
		return c_IGFont.m_load(t_filename);
	}
	public static c_IGImage m_loadAnimImage(String t_file,int t_frameWidth,int t_frameHeight,int t_numFrames,int t_flags){
		c_IGImage t_ci=(new c_IGImage()).m_IGImage_new();
		bb_std_lang.print("Loading anim image "+t_file);
		t_ci.m_image=bb_graphics.g_LoadImage2(t_file,t_frameWidth,t_frameHeight,t_numFrames,t_flags);
		if(t_ci.m_image==null){
			bb_std_lang.print("Imagem nao encontrada:"+t_file);
			t_ci=null;
		}else{
			// Anim images get a frame size of -1, unlike images from m_loadImage.
			t_ci.m_frameW=-1;
			t_ci.m_frameH=-1;
		}
		return t_ci;
	}
	public static int m_setImageHandle(c_IGImage t_img,int t_handleX,int t_handleY){
		if(t_img!=null){
			if(t_img.m_image!=null){
				t_img.m_image.p_SetHandle((float)t_handleX,(float)t_handleY);
			}
		}
		return 0;
	}
	public static int m_textHeight(String t_txt){
		int t_hgt=0;
		if(c_IGGraph.m_curFont!=null){
			t_hgt=c_IGGraph.m_curFont.p_textHeight(t_txt);
		}
		return t_hgt;
	}
	public static int m_setScale(float t_fSX,float t_fSY){
		c_IGGraph.m_XScale=t_fSX;
		c_IGGraph.m_YScale=t_fSY;
		return 0;
	}
	public static int m_setRotation(float t_fAngle){
		// Only stored here; the next image draw applies it.
		c_IGGraph.m_angle=t_fAngle;
		return 0;
	}
}
