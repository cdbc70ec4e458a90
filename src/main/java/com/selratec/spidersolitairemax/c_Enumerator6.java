/*
 * Walks a c_Stack4's m_data from index 0 up to p_Length2, returning c_UndoLevel entries.
 * p_NextObject does no bounds check, so call p_HasNext first; the length is read again on each
 * check.
 */
package com.selratec.spidersolitairemax;

class c_Enumerator6 {
    c_Stack4 m_stack = null;
    int m_index = 0;

    public final c_Enumerator6 m_Enumerator_new(c_Stack4 p_stack) {
        this.m_stack = p_stack;
        return this;
    }

    public final c_Enumerator6 m_Enumerator_new2() {
        return this;
    }

    public final boolean p_HasNext() {
        return this.m_index < this.m_stack.p_Length2();
    }

    public final c_UndoLevel p_NextObject() {
        this.m_index++;
        return (this.m_stack.m_data[this.m_index - 1]);
    }

}
