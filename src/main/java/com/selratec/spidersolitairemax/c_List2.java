/*
 * Keeps CardAnim items in the order they were appended, with an enumerator for forward iteration
 * and a backwards view for reverse iteration.
 */
package com.selratec.spidersolitairemax;

/**
 * Same sentinel-headed circular list as MovingCardList, holding CardAnim.
 */
class c_List2 {
    c_Node3 m__head = (new c_HeadNode2()).m_HeadNode_new();
    public final c_List2 m_List_new() {
        return this;
    }
    public final c_Node3 p_AddLast2( CardAnim t_data) {
        // Hands the sentinel and its predecessor to the new node so that it is placed after the
        // current tail.
        return (new c_Node3()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
    }
    public final c_List2 m_List_new2( CardAnim[] t_data) {
        CardAnim[] t_=t_data;
        int t_2=0;
        while(t_2<bb_std_lang.length(t_)){
            CardAnim t_t=t_[t_2];
            t_2=t_2+1;
            p_AddLast2( t_t);
        }
        return this;
    }
    public final int p_Clear() {
        // Relinking the sentinel to itself empties the list in constant time.
        this.m__head.m__succ=this.m__head;
        this.m__head.m__pred=this.m__head;
        return 0;
    }
    public final c_BackwardsList p_Backwards() {
        return (new c_BackwardsList()).m_BackwardsList_new(this);
    }
    public final c_Enumerator4 p_ObjectEnumerator() {
        return (new c_Enumerator4()).m_Enumerator_new(this);
    }
}
