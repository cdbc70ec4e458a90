package com.selratec.spidersolitairemax;

/**
 * Walks a CardList from the first card to the head. nextObject steps on before returning, so the
 * returned card may be removed from the list during the walk.
 */
class CardEnumerator{
	CardList list=null;
	c_Node4 curr=null;
	public final CardEnumerator m_Enumerator_new(CardList list){
		this.list=list;
		this.curr=list.m__head.m__succ;
		return this;
	}
	public final boolean hasNext(){
		return this.curr!=this.list.m__head;
	}
	public final Card nextObject(){
		Card data=this.curr.m__data;
		this.curr=this.curr.m__succ;
		return data;
	}
}
