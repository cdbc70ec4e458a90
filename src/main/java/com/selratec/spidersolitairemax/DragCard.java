package com.selratec.spidersolitairemax;

/**
 * A run of cards being dragged, linked by m_nextCard from m_card down. It also records its source
 * column and position so it can snap back.
 */
class DragCard {
    Card m_card = null;
    float m_offsetX = 0.0f;
    float m_offsetY = 0.0f;
    int m_gap = 0;
    int m_srcColumn = 0;
    int m_sourceX = 0;
    int m_sourceY = 0;

    public final int p_draw2() {
        for (Card m_t = m_card; m_t != null; m_t = m_t.m_nextCard) {
            m_t.p_draw(0, 1.0f);
        }
        return 0;
    }

    public final int p_update() {
        Mouse.m_update();
        // The run follows the pointer, keeping the grab offset and the original spacing between
        // cards.
        m_card.p_setPos((float) Mouse.m_x + m_offsetX, (float) Mouse.m_y + m_offsetY, m_gap);
        // State 0 means the pointer was released, which drops the run.
        if (Mouse.m_state == 0) {
            SpiderScreen m_game = SpiderScreen.m_getScreen();
            int m_destColumn = -1;
            int m_limit = 10000;
            // The target is the column whose last card, or empty slot, lies within half a card
            // width and half a card height. The horizontally nearest one wins.
            for (int i = 0; i < SpiderScreen.m_NUM_COLUMNS; i++) {
                float m_x2, m_y2;
                if (m_game.m_column[i].p_Count() > 0) {
                    m_x2 = m_game.m_column[i].p_Last().m_x;
                    m_y2 = m_game.m_column[i].p_Last().m_y;
                } else {
                    m_x2 = m_game.p_getColumnX(i);
                    m_y2 = SpiderScreen.m_TOP;
                }
                int m_dist = (int) bb_math.g_Abs2(m_card.m_x - m_x2);
                int m_dist2 = (int) bb_math.g_Abs2(m_card.m_y - m_y2);
                if (m_dist <= Card.m_WIDTH / 2.0f && m_card.m_y >= SpiderScreen.m_TOP - Card.m_HEIGHT / 2.0f
                        && m_dist2 <= Card.m_HEIGHT / 2.0f) {
                    if (m_dist < m_limit) {
                        m_limit = m_dist;
                        m_destColumn = i;
                    }
                }
            }
            // A drop on no column or on the source column restores the cards. It also pops the
            // undo entry pushed in the constructor, so a cancelled drag leaves no undo step.
            if (m_destColumn == -1 || m_srcColumn == m_destColumn) {
                Card m_t2 = m_card;
                m_t2.p_setPos((float) m_sourceX, (float) m_sourceY, m_gap);
                for (Card m_t3 = m_t2; m_t3 != null; m_t3 = m_t3.m_nextCard) {
                    m_game.m_column[m_srcColumn].p_AddLast3(m_t3);
                }
                m_game.m_state = 0;
                m_game.m_dragCard = null;
                Undo.m_moves.p_Pop();
            } else {
                Card m_t4 = m_card;
                float m_prev_y = 0, m_h = 0;
                // A drop is allowed only onto an empty column or onto a card whose number is one
                // higher. Suit is not checked here.
                if (m_game.m_column[m_destColumn].p_Count() <= 0 ||
                        m_game.m_column[m_destColumn].p_Last().p_number() == m_card.p_number() + 1) {
                    m_prev_y = m_game.p_getColumnNextY(m_destColumn);
                    if (m_game.m_column[m_destColumn].p_Count() > 0) {
                        m_h = m_game.m_column[m_destColumn].p_Last().m_y;
                    } else {
                        m_h = SpiderScreen.m_TOP;
                        m_prev_y = 0.0f;
                    }
                    m_t4.p_setPos(m_game.p_getColumnX(m_destColumn), m_prev_y, m_prev_y - m_h);
                    for (Card m_t = m_t4; m_t != null; m_t = m_t.m_nextCard) {
                        // The previous last card is relinked to the incoming card so the column
                        // chain stays continuous.
                        if (m_game.m_column[m_destColumn].p_Count() > 0) {
                            m_game.m_column[m_destColumn].p_Last().m_nextCard = m_t;
                        }
                        m_game.m_column[m_destColumn].p_AddLast3(m_t);
                    }
                    // The card left on top of the source is cut off from the moved run, then
                    // flipped.
                    if (m_game.m_column[m_srcColumn].p_Count() > 0) {
                        m_game.m_column[m_srcColumn].p_Last().m_nextCard = null;
                        m_game.m_column[m_srcColumn].p_Last().p_flip();
                    }
                    // Each move costs one point, and the score never drops below 0.
                    m_game.m_score--;
                    m_game.m_moves++;
                    if (m_game.m_score <= 0) {
                        m_game.m_score = 0;
                    }
                    m_game.m_dragCard = null;
                    m_game.m_state = 0;
                    GameBootstrap.g_playCardSound();
                    m_game.p_testSequence();
                } else {
                    m_t4.p_setPos((float) m_sourceX, (float) m_sourceY, m_gap);
                    for (Card m_t5 = m_t4; m_t5 != null; m_t5 = m_t5.m_nextCard) {
                        m_game.m_column[m_srcColumn].p_AddLast3(m_t5);
                    }
                    m_game.m_state = 0;
                    m_game.m_dragCard = null;
                    Undo.m_moves.p_Pop();
                }
            }
        }
        return 0;
    }

    public final DragCard m_DragCard_new(Card p_card, int p_srcColumn, float p_offsetX, float p_offsetY) {
        SpiderScreen m_game = SpiderScreen.m_getScreen();
        // Undo is saved before the cards leave the column, so the snapshot holds the original
        // layout.
        Undo.m_save();
        m_sourceX = (int) p_card.m_x;
        m_sourceY = (int) p_card.m_y;
        m_srcColumn = p_srcColumn;
        m_card = p_card;
        m_gap = 0;
        m_offsetX = p_offsetX;
        m_offsetY = p_offsetY;
        // Spacing comes from the first two cards. A single card keeps a gap of 0.
        if (p_card.m_nextCard != null) {
            m_gap = (int) (p_card.m_nextCard.m_y - p_card.m_y);
        }
        for (Card m_t = p_card; m_t != null; m_t = m_t.m_nextCard) {
            m_game.m_column[p_srcColumn].p_RemoveFirst3(m_t);
        }
        return this;
    }

    public final DragCard m_DragCard_new2() {
        return this;
    }
}
