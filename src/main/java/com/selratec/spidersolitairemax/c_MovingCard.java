package com.selratec.spidersolitairemax;

/**
 * A card, with the chain below it, gliding to a target position and optionally joining a column.
 */
class c_MovingCard {
    c_Card m_card = null;
    float m_dstX = 0.0f;
    float m_curX = 0.0f;
    float m_dstY = 0.0f;
    float m_curY = 0.0f;
    float m_gap = 0.0f;
    int m_justMove = 0;
    int m_dstCol = 0;
    int m_done = 0;
    public final int p_draw2() {
        this.m_card.p_draw(0,1.0f);
        c_Card t_c=this.m_card.m_nextCard;
        while(t_c!=null){
            t_c.p_draw(0,1.0f);
            t_c=t_c.m_nextCard;
        }
        return 0;
    }
    public final int p_update() {
        // Eases 30% of the remaining distance per update, e.g. 100 toward 200 becomes 130.
        this.m_curX+=(this.m_dstX-this.m_curX)*0.3f;
        this.m_curY+=(this.m_dstY-this.m_curY)*0.3f;
        this.m_card.p_setPos(this.m_curX,this.m_curY,this.m_gap);
        // Within 1 unit on both axes the card snaps exactly to the target.
        if(bb_math.g_Abs2(this.m_dstX-this.m_curX)<1.0f && bb_math.g_Abs2(this.m_dstY-this.m_curY)<1.0f){
            c_SpiderScreen t_ss=c_SpiderScreen.m_getScreen();
            this.m_card.m_x=this.m_dstX;
            this.m_card.m_y=this.m_dstY;
            // With justMove set the card is only repositioned; no column is changed.
            if(this.m_justMove==0){
                if(t_ss.m_column[this.m_dstCol].p_Count()>0){
                    // Links the column's current last card to the arriving card so the chain stays
                    // connected.
                    t_ss.m_column[this.m_dstCol].p_Last().m_nextCard=this.m_card;
                }
                t_ss.m_column[this.m_dstCol].p_AddLast3(this.m_card);
                c_Card t_curCard=this.m_card;
                while(t_curCard.m_nextCard!=null){
                    t_ss.m_column[this.m_dstCol].p_AddLast3(t_curCard.m_nextCard);
                    t_curCard.m_nextCard.m_x=t_curCard.m_x;
                    // Each follower is placed one gap lower, e.g. y 100 with gap 20 gives 120.
                    t_curCard.m_nextCard.m_y=t_curCard.m_y+this.m_gap;
                    t_curCard=t_curCard.m_nextCard;
                }
            }
            this.m_done=1;
        }
        return 0;
    }
    public final c_MovingCard m_MovingCard_new(c_Card t_card, int t_column, float t_destX, float t_destY, float t_gap, int t_justMove) {
        this.m_card=t_card;
        this.m_curX=t_card.m_x;
        this.m_curY=t_card.m_y;
        this.m_dstCol=t_column;
        this.m_dstX=t_destX;
        this.m_dstY=t_destY;
        this.m_gap=t_gap;
        this.m_done=0;
        this.m_justMove=t_justMove;
        // Resets any tint to plain white while the card moves.
        this.m_card.m_R=255;
        this.m_card.m_G=255;
        this.m_card.m_B=255;
        return this;
    }
    public final c_MovingCard m_MovingCard_new2() {
        return this;
    }
}
