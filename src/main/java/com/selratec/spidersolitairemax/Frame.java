/*
 * Holds an integer x,y pair; m_Frame_new sets both and returns the instance for chaining.
 */
package com.selratec.spidersolitairemax;

class Frame {
  int m_x=0;
  int m_y=0;
  
  public final Frame m_Frame_new(int p_x, int p_y){
    this.m_x=p_x;
    this.m_y=p_y;
    return this;
  }
  
  public final Frame m_Frame_new2(){
    return this;
  }
}
