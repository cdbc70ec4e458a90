package com.selratec.spidersolitairemax;

/**
 * Walks the list from the last node back to the head, stepping on before returning each object.
 */
class c_BackwardsEnumerator{
	c_List2 m__list=null;
	c_Node3 m__curr=null;
	public final c_BackwardsEnumerator m_BackwardsEnumerator_new(c_List2 t_list){
		this.m__list=t_list;
		this.m__curr=t_list.m__head.m__pred;
		return this;
	}
	public final boolean p_HasNext(){
		return this.m__curr!=this.m__list.m__head;
	}
	public final CardAnim p_NextObject(){
		CardAnim t_data=this.m__curr.m__data;
		this.m__curr=this.m__curr.m__pred;
		return t_data;
	}
}
