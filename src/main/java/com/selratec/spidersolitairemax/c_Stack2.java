/*
 * Growable stack of c_DataBuffer entries kept in m_data. m_length counts the slots in use, and the
 * rest of the array is spare capacity.
 */
package com.selratec.spidersolitairemax;

class c_Stack2 {
    c_DataBuffer[] m_data;
    int m_length;
    public c_Stack2() {
        m_data=new c_DataBuffer[0];
        m_length=0;
    }
    public final c_Stack2 m_Stack_new() {
        return this;
    }
    public final c_Stack2 m_Stack_new2(c_DataBuffer[] f_data) {
        this.m_data=(c_DataBuffer[])bb_std_lang.sliceArray(f_data,0);
        this.m_length=bb_std_lang.length(f_data);
        return this;
    }
    public final void p_Push4(c_DataBuffer f_value) {
        // When the stack is full, capacity grows to length*2+10, so from empty it goes 0, 10, 30,
        // 70 as pushes continue.
        if(m_length==bb_std_lang.length(m_data)){
            m_data=(c_DataBuffer[])bb_std_lang.resize(m_data,m_length*2+10,c_DataBuffer.class);
        }
        m_data[m_length]=f_value;
        m_length+=1;
    }
    /**
     * Pushes f_count items in order, starting at f_offset; p_Push6 pushes everything from f_offset
     * to the end of the array.
     */
    public final void p_Push5(c_DataBuffer[] f_values,int f_offset,int f_count) {
        for(int f_i=0;f_i<f_count;f_i=f_i+1){
            p_Push4(f_values[f_offset+f_i]);
        }
    }
    public final void p_Push6(c_DataBuffer[] f_values,int f_offset) {
        p_Push5(f_values,f_offset,bb_std_lang.length(f_values)-f_offset);
    }
    public final c_Enumerator p_ObjectEnumerator() {
        return new c_Enumerator().m_Enumerator_new(this);
    }
    public final void p_Length(int f_newlength) {
        // Shrinking writes m_NIL over the dropped slots. Growing past capacity resizes to the
        // larger of length*2+10 and the new length; for example, going from 4 to 50 gives 50.
        if(f_newlength<m_length){
            for(int f_i=f_newlength;f_i<m_length;f_i=f_i+1){
                m_data[f_i]=m_NIL;
            }
        }else{
            if(f_newlength>bb_std_lang.length(m_data)){
                m_data=(c_DataBuffer[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,f_newlength),c_DataBuffer.class);
            }
        }
        m_length=f_newlength;
    }
    public final int p_Length2() {
        return m_length;
    }
    static c_DataBuffer m_NIL;
}
