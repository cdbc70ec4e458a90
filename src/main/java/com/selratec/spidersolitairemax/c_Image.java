/*
 * Image built from equal-sized frames cut out of one surface, with a handle offset; p_Init builds
 * the frame table and p_Discard releases the surface.
 */
package com.selratec.spidersolitairemax;

class c_Image
{
	static int m_DefaultFlags;
	gxtkSurface m_surface=null;
	int m_width=0;
	int m_height=0;
	Frame[] m_frames=new Frame[0];
	int m_flags=0;
	float m_tx=0.0f;
	float m_ty=0.0f;
	public final c_Image m_Image_new(){
		return this;
	}
	/**
	 * Frames of t_frameW x t_frameH are laid out left to right, then down. Flag 2 puts the handle
	 * in the middle of a frame.
	 */
	public final c_Image p_Init(gxtkSurface t_surf,int t_frameW,int t_frameH,int t_frameCount,int t_flags){
		this.m_surface=t_surf;
		this.m_width=t_frameW;
		this.m_height=t_frameH;
		this.m_flags=t_flags;
		// A non-positive frame width, or a frame wider than the surface, still yields one column.
		int t_cols=t_frameW>0 ? t_surf.Width()/t_frameW : 1;
		if(t_cols<1){
			t_cols=1;
		}
		this.m_frames=new Frame[t_frameCount];
		for(int t_i=0;t_i<t_frameCount;t_i=t_i+1){
			// With 4 columns, frame 5 lands at column 1, row 1, so its corner is at (frameW,
			// frameH).
			this.m_frames[t_i]=(new Frame()).m_Frame_new(t_i%t_cols*t_frameW,t_i/t_cols*t_frameH);
		}
		if((t_flags&2)!=0){
			this.p_SetHandle((float)t_frameW/2.0f,(float)t_frameH/2.0f);
		}
		return this;
	}
	public final int p_Width(){
		return this.m_width;
	}
	public final int p_Height(){
		return this.m_height;
	}
	public final int p_SetHandle(float t_tx,float t_ty){
		this.m_tx=t_tx;
		this.m_ty=t_ty;
		// Masking with -3 clears the value-2 bit, so an explicit handle replaces the mid-handle
		// flag.
		this.m_flags=this.m_flags&-3;
		return 0;
	}
	public final int p_Discard(){
		// Discarding twice is harmless because the surface is nulled after the first call.
		if(this.m_surface!=null){
			this.m_surface.Discard();
			this.m_surface=null;
		}
		return 0;
	}
}
