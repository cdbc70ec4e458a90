/*
 * Growable stack of c_UndoLevel entries with push, pop, clear and enumeration. When full, capacity
 * grows to length*2+10, and vacated slots are overwritten with m_NIL so removed levels are no
 * longer referenced from the array.
 */
package com.selratec.spidersolitairemax;

class c_Stack4 {
    c_UndoLevel[] m_data;
    int m_length;
    public c_Stack4() {
        m_data=new c_UndoLevel[0];
        m_length=0;
    }
    public final c_Stack4 m_Stack_new() {
        return this;
    }
    public final c_Stack4 m_Stack_new2(c_UndoLevel[] f_data) {
        this.m_data=(c_UndoLevel[])bb_std_lang.sliceArray(f_data,0);
        this.m_length=bb_std_lang.length(f_data);
        return this;
    }
    /**
     * Empties the stack but keeps the allocated array for reuse.
     */
    public final void p_Clear() {
        for(int f_i=0;f_i<m_length;f_i=f_i+1){
            m_data[f_i]=m_NIL;
        }
        m_length=0;
    }
    static c_UndoLevel m_NIL;
    /**
     * Same rule as c_Stack2: shrinking writes m_NIL over the dropped slots, and growing beyond
     * capacity resizes to max(length*2+10, new length).
     */
    public final void p_Length(int f_newlength) {
        if(f_newlength<m_length){
            for(int f_i=f_newlength;f_i<m_length;f_i=f_i+1){
                m_data[f_i]=m_NIL;
            }
        }else{
            if(f_newlength>bb_std_lang.length(m_data)){
                m_data=(c_UndoLevel[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,f_newlength),c_UndoLevel.class);
            }
        }
        m_length=f_newlength;
    }
    public final int p_Length2() {
        return m_length;
    }
    public final void p_Push7(c_UndoLevel f_value) {
        if(m_length==bb_std_lang.length(m_data)){
            m_data=(c_UndoLevel[])bb_std_lang.resize(m_data,m_length*2+10,c_UndoLevel.class);
        }
        m_data[m_length]=f_value;
        m_length+=1;
    }
    /**
     * Pushes f_count levels from f_offset in array order, so the last one pushed ends on top.
     */
    public final void p_Push8(c_UndoLevel[] f_values,int f_offset,int f_count) {
        for(int f_i=0;f_i<f_count;f_i=f_i+1){
            p_Push7(f_values[f_offset+f_i]);
        }
    }
    public final void p_Push9(c_UndoLevel[] f_values,int f_offset) {
        p_Push8(f_values,f_offset,bb_std_lang.length(f_values)-f_offset);
    }
    public final c_UndoLevel p_Pop() {
        // The stack must not be empty: at length 0 the index becomes -1 and the array access
        // throws. The popped slot is reset to m_NIL.
        m_length-=1;
        c_UndoLevel f_v=m_data[m_length];
        m_data[m_length]=m_NIL;
        return f_v;
    }
    public final c_Enumerator6 p_ObjectEnumerator() {
        return new c_Enumerator6().m_Enumerator_new(this);
    }
}
