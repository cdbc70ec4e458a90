/*
 * Holds MovingCard objects in a circular doubly linked list with a sentinel head, laid out the
 * same way as CardList. An empty list is the head linked to itself, and each walk ends when it
 * returns to the head. Items are appended at the tail, removed from the front or by identity,
 * counted by walking, and iterated through MovingCardEnumerator.
 */
package com.selratec.spidersolitairemax;

class MovingCardList {
    c_Node2 m__head = (new c_HeadNode()).m_HeadNode_new();
    public final MovingCardList initList() {
        return this;
    }
    public final c_Node2 addLast( MovingCard t_data) {
        // The sentinel and its predecessor, the current tail, are handed to the new node so that
        // it becomes the last element.
        return (new c_Node2()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
    }
    public final MovingCardList m_List_new2( MovingCard[] t_data) {
        MovingCard[] t_=t_data;
        int t_2=0;
        while(t_2<bb_std_lang.length(t_)){
            MovingCard t_t=t_[t_2];
            t_2=t_2+1;
            addLast( t_t);
        }
        return this;
    }
    public final int clear() {
        this.m__head.m__succ=this.m__head;
        this.m__head.m__pred=this.m__head;
        return 0;
    }
    public final MovingCardEnumerator objectEnumerator() {
        return (new MovingCardEnumerator()).m_Enumerator_new(this);
    }
    public final MovingCard p_RemoveFirst() {
        MovingCard t_data=this.m__head.m__succ.m__data;
        this.m__head.m__succ.p_Remove();
        return t_data;
    }
    public final boolean p_Equals( MovingCard t_lhs, MovingCard t_rhs) {
        // Compares identity, not content, so p_Find matches only the very same object.
        return t_lhs==t_rhs;
    }
    /**
     * Walks forward from t_start and returns null when it reaches the sentinel without a match.
     */
    public final c_Node2 p_Find( MovingCard t_value, c_Node2 t_start) {
        while(true){
            if(t_start!=this.m__head){
                if(p_Equals( t_value,t_start.m__data)){
                    return t_start;
                }else{
                    t_start=t_start.m__succ;
                    continue;
                }
            }
            return null;
        }
    }
    public final c_Node2 p_Find2( MovingCard t_value) {
        return p_Find( t_value,this.m__head.m__succ);
    }
    /**
     * Only the first matching node is removed; a value that is not in the list leaves the list
     * unchanged.
     */
    public final void removeFirst( MovingCard t_value) {
        c_Node2 t_node=p_Find2( t_value);
        if(t_node!=null){
            t_node.p_Remove();
        }
    }
    public final boolean isEmpty() {
        return this.m__head.m__succ==this.m__head ? true : false;
    }
    public final int count() {
        int t_n=0;
        c_Node2 t_node=this.m__head.m__succ;
        while(t_node!=this.m__head){
            t_node=t_node.m__succ;
            t_n=t_n+1;
        }
        return t_n;
    }
}
