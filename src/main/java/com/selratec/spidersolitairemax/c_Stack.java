/*
 * Growable stack of c_DisplayMode values: each push fills slot m_length, asking bb_std_lang.resize
 * for a larger array first when full, and ToArray sizes its result to the pushed count.
 */
package com.selratec.spidersolitairemax;

class c_Stack{
	c_DisplayMode[] m_data;
	int m_length;
	public c_Stack(){
		m_data=new c_DisplayMode[0];
		m_length=0;
	}
	public final c_Stack m_Stack_new(){
		return this;
	}
	public final void p_Push(c_DisplayMode t_value){
		// Growth is twice the count plus ten, so capacity goes 0, 10, 30, 70.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_DisplayMode[])bb_std_lang.resize(m_data,m_length*2+10,c_DisplayMode.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	/**
	 * A new array holding exactly the pushed values, in push order.
	 */
	public final c_DisplayMode[] p_ToArray(){
		return (c_DisplayMode[])bb_std_lang.resize(m_data,m_length,c_DisplayMode.class);
	}
}
