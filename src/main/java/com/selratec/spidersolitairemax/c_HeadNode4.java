/*
 * Sentinel head of a circular list; an empty list links to itself.
 */
package com.selratec.spidersolitairemax;

class c_HeadNode4 extends c_Node5
{
	public final c_HeadNode4 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=this;
		this.m__pred=this;
		return this;
	}
}
