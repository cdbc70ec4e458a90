package com.selratec.spidersolitairemax;

/**
 * Walks a MovingCardList from the first entry to the head. nextObject steps on before returning,
 * so the returned entry may be removed from the list during the walk.
 */
class MovingCardEnumerator{
	MovingCardList list=null;
	c_Node2 curr=null;
	public final MovingCardEnumerator m_Enumerator_new(MovingCardList list){
		this.list=list;
		this.curr=list.m__head.m__succ;
		return this;
	}
	public final boolean hasNext(){
		return this.curr!=this.list.m__head;
	}
	public final MovingCard nextObject(){
		MovingCard data=this.curr.m__data;
		this.curr=this.curr.m__succ;
		return data;
	}
}
