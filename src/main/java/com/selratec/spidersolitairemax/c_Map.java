/*
 * Maps int keys to display modes; a subclass supplies p_Compare, and both lookup and insert
 * descend from m_root, going left on a negative result and right otherwise.
 */
package com.selratec.spidersolitairemax;

/**
 * Unbalanced binary search tree of int keys, ordered by p_Compare.
 */
abstract class c_Map{
	static class c_MapNode{
		int m_key;
		c_DisplayMode m_value;
		c_MapNode m_left;
		c_MapNode m_right;
	}
	c_MapNode m_root=null;
	public final c_Map m_Map_new(){
		return this;
	}
	public abstract int p_Compare(int t_lhs,int t_rhs);
	public final c_MapNode p_FindNode(int t_key){
		c_MapNode t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp==0){
				return t_node;
			}
			// Nothing rebalances the tree, so keys inserted in sorted order form a chain and
			// lookups become linear.
			t_node=t_cmp<0 ? t_node.m_left : t_node.m_right;
		}
		return null;
	}
	public final boolean p_Contains(int t_key){
		return p_FindNode(t_key)!=null;
	}
	/**
	 * Returns false when the key was already there; its value is then replaced.
	 */
	public final boolean p_Insert(int t_key,c_DisplayMode t_value){
		c_MapNode t_parent=null;
		c_MapNode t_node=m_root;
		int t_cmp=0;
		while(t_node!=null){
			t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp==0){
				t_node.m_value=t_value;
				return false;
			}
			t_parent=t_node;
			t_node=t_cmp<0 ? t_node.m_left : t_node.m_right;
		}
		c_MapNode t_new=new c_MapNode();
		t_new.m_key=t_key;
		t_new.m_value=t_value;
		// t_cmp still holds the last comparison against t_parent, which picks the side for the new
		// node; an empty tree makes it the root.
		if(t_parent==null){
			m_root=t_new;
		}else if(t_cmp<0){
			t_parent.m_left=t_new;
		}else{
			t_parent.m_right=t_new;
		}
		return true;
	}
}
