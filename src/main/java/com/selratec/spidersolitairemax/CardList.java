/*
 * Keeps Card objects in order in a circular doubly linked list built around a sentinel head node.
 * An empty list is the head pointing to itself, and every walk starts at head.m__succ and stops on
 * coming back to the head. Cards are appended at the tail, read from either end, found by identity
 * and unlinked, while enumerators give forward and backward iteration.
 */
package com.selratec.spidersolitairemax;

class CardList {
	c_Node4 m__head=(new c_HeadNode3()).m_HeadNode_new();
	public final CardList initList(){
		return this;
	}
	public final c_Node4 addLast(Card t_data ){
		// Passes the sentinel and its current predecessor, the old last node, to the new node,
		// which puts it at the tail.
		return (new c_Node4()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final CardList m_List_new2(Card[] t_data ){
		Card[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			Card t_t=t_[t_2];
			t_2=t_2+1;
			addLast(t_t);
		}
		return this;
	}
	public final int count(){
		var t_n=0;
		var t_node=this.m__head.m__succ;
		do{
			if(t_node==this.m__head){
				break;
			}
			t_node=t_node.m__succ;
			t_n=t_n+1;
		}while(true);
		return t_n;
	}
	public final Card last(){
		return this.m__head.m__pred.m__data;
	}
	public final boolean isEmpty(){
		return (this.m__head.m__succ==this.m__head);
	}
	public final CardEnumerator objectEnumerator(){
		return (new CardEnumerator()).m_Enumerator_new(this);
	}
	public final int clear(){
		// Pointing the sentinel back at itself empties the list at once; the dropped nodes are not
		// walked.
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
	public final CardBackwardsList backwards(){
		return (new CardBackwardsList()).m_BackwardsList_new(this);
	}
	public final Card p_RemoveFirst(){
		var t_data=this.m__head.m__succ.m__data;
		this.m__head.m__succ.p_Remove();
		return t_data;
	}
	public final boolean p_Equals2(Card t_lhs,Card t_rhs){
		return t_lhs==t_rhs;
	}
	/**
	 * Searches forward from t_start and returns null once the walk reaches the sentinel without
	 * finding the same object.
	 */
	public final c_Node4 p_Find3(Card t_value,c_Node4 t_start){
		do{
			if(t_start!=this.m__head){
				if(p_Equals2(t_value,t_start.m__data)){
					return t_start;
				}
				t_start=t_start.m__succ;
			}else{
				break;
			}
		}while(true);
		return null;
	}
	public final c_Node4 p_Find4(Card t_value){
		return p_Find3(t_value,this.m__head.m__succ);
	}
	public final void removeFirst(Card t_value){
		var t_node=p_Find4(t_value);
		if(t_node!=null){
			t_node.p_Remove();
		}
	}
	/**
	 * Only valid when not empty, as with last.
	 */
	public final Card first(){
		return this.m__head.m__succ.m__data;
	}
}
