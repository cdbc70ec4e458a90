/*
 * Growable int stack with the same length and capacity rules as c_Stack2, plus the indexed reads
 * and writes that c_Shuffler uses.
 */
package com.selratec.spidersolitairemax;

class c_Stack3 {
    int[] m_data;
    int m_length;
    public c_Stack3() {
        m_data=new int[0];
        m_length=0;
    }
    public final void p_Length(int f_newlength) {
        if(f_newlength<m_length){
            for(int f_i=f_newlength;f_i<m_length;f_i=f_i+1){
                m_data[f_i]=m_NIL;
            }
        }else{
            if(f_newlength>bb_std_lang.length(m_data)){
                m_data=(int[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,f_newlength),int.class);
            }
        }
        m_length=f_newlength;
    }
    public final int p_Length2() {
        return m_length;
    }
    /**
     * Reads m_data directly with no bounds check against m_length, so callers must keep the index
     * below p_Length2(), as c_Shuffler does.
     */
    public final int p_Get(int f_index) {
        return m_data[f_index];
    }
    static int m_NIL;
    public final void p_Set2(int f_index,int f_value) {
        m_data[f_index]=f_value;
    }
}
