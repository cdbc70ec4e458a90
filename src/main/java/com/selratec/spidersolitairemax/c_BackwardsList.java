/*
 * Wraps a list so that enumerating it visits nodes from last to first.
 */
package com.selratec.spidersolitairemax;

class c_BackwardsList{
	c_List2 m__list=null;
	public final c_BackwardsList m_BackwardsList_new(c_List2 t_list){
		this.m__list=t_list;
		return this;
	}
	public final c_BackwardsEnumerator p_ObjectEnumerator(){
		return (new c_BackwardsEnumerator()).m_BackwardsEnumerator_new(this.m__list);
	}
}
