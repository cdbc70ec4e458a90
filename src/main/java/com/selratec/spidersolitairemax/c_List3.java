package com.selratec.spidersolitairemax;

/**
 * Sentinel-headed circular list of cards; empty when the head's successor is the head.
 */
class c_List3 {
	c_Node4 m__head=(new c_HeadNode3()).m_HeadNode_new();
	public final c_List3 m_List_new(){
		return this;
	}
	public final c_Node4 p_AddLast3(c_Card t_data ){
		return (new c_Node4()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List3 m_List_new2(c_Card[] t_data ){
		c_Card[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_Card t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast3(t_t);
		}
		return this;
	}
	public final int p_Count(){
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
	/**
	 * Only valid when not empty; on an empty list this reads the head's own data.
	 */
	public final c_Card p_Last(){
		return this.m__head.m__pred.m__data;
	}
	public final boolean p_IsEmpty(){
		return (this.m__head.m__succ==this.m__head);
	}
	public final c_Enumerator2 p_ObjectEnumerator(){
		return (new c_Enumerator2()).m_Enumerator_new(this);
	}
	public final int p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
	public final c_BackwardsList2 p_Backwards(){
		return (new c_BackwardsList2()).m_BackwardsList_new(this);
	}
	/**
	 * The list must not be empty, or the head itself would be removed.
	 */
	public final c_Card p_RemoveFirst(){
		var t_data=this.m__head.m__succ.m__data;
		this.m__head.m__succ.p_Remove();
		return t_data;
	}
	/**
	 * Identity match: a card equal in value but a different object is not found.
	 */
	public final boolean p_Equals2(c_Card t_lhs,c_Card t_rhs){
		return t_lhs==t_rhs;
	}
	public final c_Node4 p_Find3(c_Card t_value,c_Node4 t_start){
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
	public final c_Node4 p_Find4(c_Card t_value){
		return p_Find3(t_value,this.m__head.m__succ);
	}
	/**
	 * Removes only the first node holding this exact card; a missing card leaves the list
	 * unchanged.
	 */
	public final void p_RemoveFirst3(c_Card t_value){
		var t_node=p_Find4(t_value);
		if(t_node!=null){
			t_node.p_Remove();
		}
	}
	/**
	 * Only valid when not empty, as with Last.
	 */
	public final c_Card p_First(){
		return this.m__head.m__succ.m__data;
	}
}
