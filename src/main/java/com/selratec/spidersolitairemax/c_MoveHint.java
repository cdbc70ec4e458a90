/*
 * Plays a move hint in which copies of a card and its chained cards glide to a target over a
 * darkened screen and then fade out. The constructor clears the static list, so only one hint runs
 * at a time, and it starts state 1. m_update then fades the overlay in (state 1), moves the copies
 * (state 2) and fades out (state 3), setting m_done when finished. m_draw renders the overlay and
 * the copies each frame.
 */
package com.selratec.spidersolitairemax;

class c_MoveHint {
    float m_fromX = 0.0f;
    float m_fromY = 0.0f;
    int m_gap = 0;
    Card m_card = null;
    float m_toX = 0.0f;
    float m_toY = 0.0f;
    static float m_alpha = 0;
    static int m_state = 0;
    static int m_done = 0;
    static c_List4 m_list;
    public final c_MoveHint m_MoveHint_new(Card t_card, float t_toX, float t_toY) {
        m_list.p_Clear();
        // Only copies are moved here, so the board's own cards keep their positions.
        this.m_card=t_card.copy();
        this.m_fromX=t_card.x;
        this.m_fromY=t_card.y;
        this.m_toX=t_toX;
        this.m_toY=t_toY;
        this.m_gap=0;
        if(t_card.nextCard!=null){
            // The gap is the y distance to the next card, truncated, so 25.7 becomes 25; a lone
            // card keeps 0.
            this.m_gap=(int)(t_card.nextCard.y-t_card.y);
        }
        Card t_curCard=this.m_card;
        Card t_refCard=t_card;
        while(t_refCard.nextCard!=null){
            t_curCard.nextCard=t_refCard.nextCard.copy();
            t_curCard=t_curCard.nextCard;
            t_refCard=t_refCard.nextCard;
        }
        m_list.p_AddLast4(this);
        m_alpha=0.0f;
        m_state=1;
        m_done=0;
        return this;
    }
    public final c_MoveHint m_MoveHint_new2() {
        return this;
    }
    public static int m_draw(){
        c_IGGraph.m_setColor(0,0,0);
        c_IGGraph.m_setAlpha( 0.5f*m_alpha);
        c_IGGraph.m_drawRect( -2.0f,-2.0f,804.0f,484.0f);
        c_IGGraph.m_setAlpha( 1.0f);
        c_IGGraph.m_setColor(255,255,255);
        c_MoveHint t_mh;
        Card t_curCard;
        c_Enumerator3 t_=m_list.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            t_mh=t_.p_NextObject();
            t_mh.m_card.setPos(t_mh.m_fromX,t_mh.m_fromY,t_mh.m_gap);
            if(m_state==3){
                t_mh.m_card.alpha=m_alpha;
            }
            t_mh.m_card.draw(0,1.0f);
            t_curCard=t_mh.m_card.nextCard;
            while(t_curCard!=null){
                if(m_state==3){
                    t_curCard.alpha=m_alpha;
                }
                t_curCard.draw(0,1.0f);
                t_curCard=t_curCard.nextCard;
            }
        }
        c_IGGraph.m_setAlpha( 1.0f);
        return 0;
    }
    public static int m_update(){
        if(m_state==1){
            // Closes a quarter of the way to full alpha each update: 0, then 0.25, 0.44 and 0.58.
            m_alpha+=(1.0f-m_alpha)*0.25f;
            if(m_alpha>=0.99f){
                m_alpha=1.0f;
                m_state=2;
            }
        }else{
            if(m_state==2){
                c_MoveHint t_mh;
                c_Enumerator3 t_=m_list.p_ObjectEnumerator();
                while(t_.p_HasNext()){
                    t_mh=t_.p_NextObject();
                    // Moves 10% of the remaining distance per update: going from 0 toward 100, the
                    // value becomes 10, then 19.
                    t_mh.m_fromX+=(t_mh.m_toX-t_mh.m_fromX)*0.1f;
                    t_mh.m_fromY+=(t_mh.m_toY-t_mh.m_fromY)*0.1f;
                    if(bb_math.g_Abs2(t_mh.m_toX-t_mh.m_fromX)<0.25f && bb_math.g_Abs2(t_mh.m_toY-t_mh.m_fromY)<0.25f){
                        t_mh.m_fromX=t_mh.m_toX;
                        t_mh.m_fromY=t_mh.m_toY;
                        // Any single hint arriving within 0.25 units switches the whole animation
                        // to the fade-out.
                        m_state=3;
                    }
                }
            }else{
                if(m_state==3){
                    // At 0.02 per update, fading out from 1 takes about 50 updates.
                    m_alpha-=0.02f;
                    if(m_alpha<=0.01f){
                        m_list.p_Clear();
                        m_alpha=0.0f;
                        m_done=1;
                    }
                }
            }
        }
        return 0;
    }
}
