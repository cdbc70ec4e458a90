/*
 * Draws a bitmap font from one image plus a comma-separated metrics file with four numbers per
 * character: x, y, width and height, for codes 32 to 255. Glyphs are looked up by character code.
 * Codes 256 and above are skipped when measuring and drawing, and codes below 32 keep zero
 * metrics.
 */
package com.selratec.spidersolitairemax;

class c_IGFont
{
	int[] m_width;
	int[] m_width2;
	float m_spacing;
	c_IGImage m_Image;
	int[] m_posX;
	int[] m_posY;
	int[] m_height;
	public final int p_textWidth(String t_texto){
		int t_size=0;
		int t_v=0;
		for(int t_f=0;t_f<t_texto.length();t_f=t_f+1){
			t_v=bb_igfunctions.g_Asc(bb_igfunctions.g_Mid(t_texto,t_f+1,1));
			if(t_v<256){
				// Each character adds width + width2 + spacing, truncated to int after each
				// addition.
				t_size=(int)((float)(this.m_width[t_v]+t_size+this.m_width2[t_v])+this.m_spacing);
			}
		}
		return t_size;
	}
	public final void p_drawText(String t_texto,float t_x,float t_y){
		int t_v=0;
		if(this.m_Image!=null){
			for(int t_f=0;t_f<t_texto.length();t_f=t_f+1){
				t_v=bb_igfunctions.g_Asc(bb_igfunctions.g_Mid(t_texto,t_f+1,1));
				if(t_v<256){
					// Spaces are not drawn but still advance the pen.
					if(t_v!=32){
						c_IGGraph.m_drawImageArea(this.m_Image,(int)((float)Math.floor(t_x)),(int)((float)Math.floor(t_y)),this.m_posX[t_v],this.m_posY[t_v],this.m_width[t_v]+1,this.m_height[t_v]+1,0);
					}
					// The advance is scaled by c_IGGraph.m_XScale, while p_textWidth returns an
					// unscaled width, so callers such as c_IGGraph.m_centerText apply the scale
					// themselves.
					t_x=t_x+((float)(this.m_width[t_v]+this.m_width2[t_v])+this.m_spacing)*c_IGGraph.m_XScale;
				}
			}
		}
	}
	public c_IGFont(){
		m_width=bb_std_lang.emptyIntArray;
		m_width2=bb_std_lang.emptyIntArray;
		m_spacing=0;
		m_Image=null;
		m_posX=bb_std_lang.emptyIntArray;
		m_posY=bb_std_lang.emptyIntArray;
		m_height=bb_std_lang.emptyIntArray;
	}
	public final c_IGFont m_IGFont_new(){
		this.m_spacing=0.0f;
		return this;
	}
	public static c_IGFont m_load(String t_filename){
		c_IGFont t_f=(new c_IGFont()).m_IGFont_new();
		if(t_f.m_Image!=null){
			t_f.m_Image.p_Discard();
		}
		t_f.m_Image=c_IGGraph.m_loadImage(t_filename+".png",0);
		String t_file=bb_app.g_LoadString(t_filename+".txt");
		t_f.m_posX=new int[256];
		t_f.m_posY=new int[256];
		t_f.m_width=new int[256];
		t_f.m_width2=new int[256];
		t_f.m_height=new int[256];
		// Needs at least 896 values (224 characters times 4); fewer values make the indexing below
		// throw, and non-numeric fields make parseInt throw.
		String[] t_data=bb_std_lang.split(t_file,",");
		int t_i=0;
		int t_char=32;
		while(t_char<256){
			t_f.m_posX[t_char]=Integer.parseInt(t_data[t_i].trim())+1;
			t_f.m_posY[t_char]=Integer.parseInt(t_data[t_i+1].trim());
			t_f.m_width[t_char]=Integer.parseInt(t_data[t_i+2].trim());
			t_f.m_width2[t_char]=0;
			t_f.m_height[t_char]=Integer.parseInt(t_data[t_i+3].trim());
			// Clamps the height so the glyph ends at least a pixel above the image bottom, e.g.
			// posY 100 and height 30 on a 120-high image become height 19.
			if(t_f.m_posY[t_char]+t_f.m_height[t_char]>=c_IGGraph.m_imageHeight(t_f.m_Image)){
				t_f.m_height[t_char]=c_IGGraph.m_imageHeight(t_f.m_Image)-t_f.m_posY[t_char]-1;
			}
			t_i+=4;
			t_char+=1;
		}
		return t_f;
	}
	/**
	 * Returns the tallest glyph height in the string, or 0 for an empty string.
	 */
	public final int p_textHeight(String t_texto){
		int t_size=0;
		int t_v=0;
		for(int t_f=0;t_f<t_texto.length();t_f=t_f+1){
			t_v=bb_igfunctions.g_Asc(bb_igfunctions.g_Mid(t_texto,t_f+1,1));
			if(t_v<256){
				if(m_height[t_v]>t_size){
					t_size=m_height[t_v];
				}
			}
		}
		return t_size;
	}
}
