/*
 * Orders int keys by subtraction: comparing 3 with 7 gives -4, so 3 sorts first.
 */
package com.selratec.spidersolitairemax;

class c_IntMap extends c_Map{
    public final c_IntMap m_IntMap_new() {
        super.m_Map_new();
        return this;
    }
    public final int p_Compare(int t_lhs,int t_rhs) {
        return t_lhs-t_rhs;
    }
}
