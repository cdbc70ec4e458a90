/*
 * Animates a card, together with the cards chained after it through nextCard, from its current
 * position to a target point. On arrival it can also place the whole chain in a board column.
 * Callers set it up with initMovingCard, then call update and draw2 each frame until m_done
 * becomes 1.
 */
package com.selratec.spidersolitairemax;

class MovingCard {
    Card m_card = null;
    float m_dstX = 0.0f;
    float m_curX = 0.0f;
    float m_dstY = 0.0f;
    float m_curY = 0.0f;
    float m_gap = 0.0f;
    int m_justMove = 0;
    int m_dstCol = 0;
    int m_done = 0;
    public final int draw2() {
        this.m_card.draw(0,1.0f);
        Card t_c=this.m_card.nextCard;
        while(t_c!=null){
            t_c.draw(0,1.0f);
            t_c=t_c.nextCard;
        }
        return 0;
    }
    public final int update() {
        // Each call closes 30% of the remaining distance, so the card slows near the end: going
        // from 0 toward 100, x becomes 30, then 51, then 65.7, and after 13 calls it is under 1
        // unit away.
        this.m_curX+=(this.m_dstX-this.m_curX)*0.3f;
        this.m_curY+=(this.m_dstY-this.m_curY)*0.3f;
        this.m_card.setPos(this.m_curX,this.m_curY,this.m_gap);
        if(bb_math.g_Abs2(this.m_dstX-this.m_curX)<1.0f && bb_math.g_Abs2(this.m_dstY-this.m_curY)<1.0f){
            SpiderScreen t_ss=SpiderScreen.getScreen();
            this.m_card.x=this.m_dstX;
            this.m_card.y=this.m_dstY;
            // With m_justMove nonzero the card only snaps into place and is not added to a column.
            if(this.m_justMove==0){
                if(t_ss.column[this.m_dstCol].count()>0){
                    // Links the column's current top card to the moved card so the nextCard chain
                    // stays continuous down the column.
                    t_ss.column[this.m_dstCol].last().nextCard=this.m_card;
                }
                t_ss.column[this.m_dstCol].addLast(this.m_card);
                Card t_curCard=this.m_card;
                while(t_curCard.nextCard!=null){
                    t_ss.column[this.m_dstCol].addLast(t_curCard.nextCard);
                    t_curCard.nextCard.x=t_curCard.x;
                    t_curCard.nextCard.y=t_curCard.y+this.m_gap;
                    t_curCard=t_curCard.nextCard;
                }
            }
            this.m_done=1;
        }
        return 0;
    }
    public final MovingCard initMovingCard(Card t_card, int t_column, float t_destX, float t_destY, float t_gap, int t_justMove) {
        this.m_card=t_card;
        this.m_curX=t_card.x;
        this.m_curY=t_card.y;
        this.m_dstCol=t_column;
        this.m_dstX=t_destX;
        this.m_dstY=t_destY;
        this.m_gap=t_gap;
        this.m_done=0;
        this.m_justMove=t_justMove;
        this.m_card.R=255;
        this.m_card.G=255;
        this.m_card.B=255;
        return this;
    }
    public final MovingCard m_MovingCard_new2() {
        return this;
    }
}
