/*
 * Holds the c_MoveHint items used by c_MoveHint's static list: hints are appended, iterated in
 * order through the enumerator and dropped all at once by p_Clear.
 */
package com.selratec.spidersolitairemax;

class c_List4 {
	c_Node5 m__head=(new c_HeadNode4()).m_HeadNode_new();
	public final c_List4 m_List_new(){
		return this;
	}
	public final c_Node5 p_AddLast4(c_MoveHint t_data ){
		return (new c_Node5()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List4 m_List_new2(c_MoveHint[] t_data ){
		c_MoveHint[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_MoveHint t_t=t_[t_2];
			t_2=t_2+1;
			p_AddLast4(t_t);
		}
		return this;
	}
	public final c_Enumerator3 p_ObjectEnumerator(){
		return (new c_Enumerator3()).m_Enumerator_new(this);
	}
	public final int p_Clear(){
		// Setting both sentinel links back to the head empties the list without walking it.
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
}
