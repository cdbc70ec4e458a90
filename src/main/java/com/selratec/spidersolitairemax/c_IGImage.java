/*
 * Wraps an image handle and reports -1 for width and height when no image is held.
 */
package com.selratec.spidersolitairemax;

class c_IGImage {
    c_Image m_image = null;
    int m_frameW = 0;
    int m_frameH = 0;
    public final int p_width(){
        return m_image != null ? this.m_image.p_Width() : -1;
    }
    public final int p_height(){
        return m_image != null ? this.m_image.p_Height() : -1;
    }
    public final c_IGImage m_IGImage_new() {
        return this;
    }
    public final int p_Discard() {
        // The reference is cleared after discarding, so a second call does nothing.
        if(this.m_image!=null){
            this.m_image.p_Discard();
            this.m_image = null;
        }
        return 0;
    }
}
