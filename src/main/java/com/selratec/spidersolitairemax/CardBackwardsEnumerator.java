package com.selratec.spidersolitairemax;

/**
 * Walks a CardList from the last card back to the head, stepping on before returning each card.
 */
class CardBackwardsEnumerator{
	CardList list=null;
	c_Node4 curr=null;
	public final CardBackwardsEnumerator initBackwardsEnumerator(CardList list){
		this.list=list;
		this.curr=list.m__head.m__pred;
		return this;
	}
	public final boolean hasNext(){
		return this.curr!=this.list.m__head;
	}
	public final Card nextObject(){
		Card data=this.curr.m__data;
		this.curr=this.curr.m__pred;
		return data;
	}
}
