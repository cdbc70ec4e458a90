package com.selratec.spidersolitairemax;

class c_Node2{
	c_Node2 m__succ=null;
	c_Node2 m__pred=null;
	MovingCard m__data=null;
	/**
	 * Links the new node between t_pred and t_succ.
	 */
	public final c_Node2 m_Node_new(c_Node2 t_succ,c_Node2 t_pred,MovingCard t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node2 m_Node_new2(){
		return this;
	}
	/**
	 * Unlinks the node; its own links are kept, so an enumerator standing on it can still step on.
	 */
	public final int p_Remove(){
		this.m__succ.m__pred=this.m__pred;
		this.m__pred.m__succ=this.m__succ;
		return 0;
	}
}
