/*
 * Polls the pointer each update and turns presses into m_hit, a flag that is 1 only on the update
 * right after release. Moving more than 15 units from the press point marks a drag. A drag
 * released within 500 ms, for example at 300 ms, still counts as a tap.
 */
package com.selratec.spidersolitairemax;

class c_Mouse {
	static float m_x;
	static float m_y;
    static int m_state=0;
	static int m_hit=0;
	static int m_time=0;
	static int m_drag=0;
	static float m_dragY=0.0f;
	static float m_dragX=0.0f;
    public static int m_update(){
        m_x=bb_autofit.g_VMouseX(true);
        m_y=bb_autofit.g_VMouseY(true);
        if(bb_input.g_MouseDown(0)!=0){
            if(m_state==0){
                m_hit=0;
                m_time=bb_app.g_Millisecs();
                m_dragX=m_x;
                m_dragY=m_y;
            }
            m_state=1;
            if(bb_math.g_Abs2(m_x-m_dragX)>15.0f || bb_math.g_Abs2(m_y-m_dragY)>15.0f){
                m_drag=1;
                m_hit=0;
            }
        }else{
            if(m_state==1){
                if(m_drag!=0 && bb_app.g_Millisecs()-m_time>=500){
                    m_hit=0;
                }else{
                    m_hit=1;
                }
            }else{
                m_hit=0;
            }
            m_drag=0;
            m_state=0;
        }
        return 0;
    }
}
