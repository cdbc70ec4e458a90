package com.selratec.spidersolitairemax;

/**
 * Walks the list from the first node to the head. p_NextObject steps on before returning, so the
 * returned object may be removed from the list during the walk.
 */
class c_Enumerator4{
	c_List2 m__list=null;
	c_Node3 m__curr=null;
	public final c_Enumerator4 m_Enumerator_new(c_List2 t_list){
		this.m__list=t_list;
		this.m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		return this.m__curr!=this.m__list.m__head;
	}
	public final CardAnim p_NextObject(){
		CardAnim t_data=this.m__curr.m__data;
		this.m__curr=this.m__curr.m__succ;
		return t_data;
	}
}
