/*
 * Each objectEnumerator call starts a fresh walk from the list's last card back toward its head.
 */
package com.selratec.spidersolitairemax;

class CardBackwardsList{
	CardList list=null;
	public final CardBackwardsList m_BackwardsList_new(CardList list){
		this.list=list;
		return this;
	}
	public final CardBackwardsEnumerator objectEnumerator(){
		return (new CardBackwardsEnumerator()).initBackwardsEnumerator(this.list);
	}
}
