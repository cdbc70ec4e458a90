/*
 * Walks a c_Stack2's m_data from index 0 up to p_Length2, returning each entry as a c_DataBuffer.
 * p_NextObject does no bounds check, so call p_HasNext first; the length is read afresh on each
 * check.
 */
package com.selratec.spidersolitairemax;

class c_Enumerator {
    c_Stack2 m_stack = null;
    int m_index = 0;

    public final c_Enumerator m_Enumerator_new(c_Stack2 p_stack) {
        this.m_stack = p_stack;
        return this;
    }

    public final c_Enumerator m_Enumerator_new2() {
        return this;
    }

    public final boolean p_HasNext() {
        return this.m_index < this.m_stack.p_Length2();
    }

    public final c_DataBuffer p_NextObject() {
        this.m_index++;
        return this.m_stack.m_data[this.m_index - 1];
    }

}
