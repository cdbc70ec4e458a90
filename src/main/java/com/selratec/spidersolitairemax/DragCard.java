/*
 * Drags a run of cards between tableau columns of the SpiderScreen. initDragCard takes an undo
 * snapshot, records where the run came from and removes it from its source column. update is
 * called each frame; it keeps the run under the mouse and, when the mouse state reads 0, picks a
 * target column. A legal drop appends the run to that column, updates score and moves, and calls
 * testSequence. Any other drop puts the run back and pops the undo snapshot. The class reads and
 * writes the screen's column, state, dragCard, score and moves fields and the shared
 * c_Undo.m_moves stack.
 */
package com.selratec.spidersolitairemax;

/**
 * A run of cards being dragged, linked by nextCard from m_card down. It also records its source
 * column and position so it can snap back.
 */
class DragCard {
    Card m_card = null;
    float m_offsetX = 0.0f;
    float m_offsetY = 0.0f;
    /**
     * Vertical distance between the first two cards of the run, measured in initDragCard; it stays
     * 0 when a single card is dragged.
     */
    int m_gap = 0;
    int m_srcColumn = 0;
    int m_sourceX = 0;
    int m_sourceY = 0;

    /**
     * Draws the head card and then each card reached through nextCard, so the whole run is drawn
     * in stacking order.
     */
    public final int draw2() {
        for (Card m_t = m_card; m_t != null; m_t = m_t.nextCard) {
            m_t.draw(0, 1.0f);
        }
        return 0;
    }

    public final int update() {
        c_Mouse.m_update();
        // The offsets are kept from the grab point, so the run does not jump to the cursor; the
        // run's gap is passed along with the position.
        m_card.setPos(c_Mouse.m_x + m_offsetX, c_Mouse.m_y + m_offsetY, m_gap);
        if (c_Mouse.m_state == 0) {
            SpiderScreen m_game = SpiderScreen.getScreen();
            int m_destColumn = -1;
            // Starting value that any in-range distance beats. The strict comparison below means
            // that on a tie the lower-numbered column wins.
            int m_limit = 10000;
            for (int i = 0; i < SpiderScreen.NUM_COLUMNS; i++) {
                float m_x2, m_y2;
                // The target point is the column's last card, or the top slot at the column's x
                // for an empty column.
                if (m_game.column[i].count() > 0) {
                    m_x2 = m_game.column[i].last().x;
                    m_y2 = m_game.column[i].last().y;
                } else {
                    m_x2 = m_game.getColumnX(i);
                    m_y2 = SpiderScreen.TOP;
                }
                int m_dist = (int) bb_math.g_Abs2(m_card.x - m_x2);
                int m_dist2 = (int) bb_math.g_Abs2(m_card.y - m_y2);
                // A column is in range only when the head card is within half a card width of it
                // horizontally, within half a card height of it vertically, and not more than half
                // a card above TOP. For example, with a card 70 wide, a run 30 px to the side of a
                // column's last card is in range, but one 40 px away is not.
                if (m_dist <= Card.width / 2.0f && m_card.y >= SpiderScreen.TOP - Card.height / 2.0f
                        && m_dist2 <= Card.height / 2.0f) {
                    if (m_dist < m_limit) {
                        m_limit = m_dist;
                        m_destColumn = i;
                    }
                }
            }
            // Dropping on no column or back on the source column restores the run. It also pops
            // the snapshot pushed in initDragCard, so the cancelled drag leaves no undo entry.
            if (m_destColumn == -1 || m_srcColumn == m_destColumn) {
                m_card.setPos(m_sourceX, m_sourceY, m_gap);
                for (Card m_t3 = m_card; m_t3 != null; m_t3 = m_t3.nextCard) {
                    m_game.column[m_srcColumn].addLast(m_t3);
                }
                m_game.state = 0;
                m_game.dragCard = null;
                c_Undo.m_moves.p_Pop();
            } else {
                float m_prev_y = 0, m_h = 0;
                // An empty column takes any run. Otherwise the column's last card must have a
                // number exactly one higher than the head card, for example a 7 dropped on an 8;
                // suits are not compared.
                if (m_game.column[m_destColumn].count() <= 0 ||
                        m_game.column[m_destColumn].last().number() == m_card.number() + 1) {
                    m_prev_y = m_game.getColumnNextY(m_destColumn);
                    if (m_game.column[m_destColumn].count() > 0) {
                        m_h = m_game.column[m_destColumn].last().y;
                    } else {
                        // An empty column takes the run at its top, keeping the run's own spacing.
                        m_h = SpiderScreen.TOP - m_gap;
                        m_prev_y = SpiderScreen.TOP;
                    }
                    // The third argument is the distance from the column's last card to the next
                    // free slot, so the run takes the column's spacing. For an empty column it
                    // works out to TOP - (TOP - m_gap) = m_gap.
                    m_card.setPos(m_game.getColumnX(m_destColumn), m_prev_y, m_prev_y - m_h);
                    for (Card m_t = m_card; m_t != null; m_t = m_t.nextCard) {
                        if (m_game.column[m_destColumn].count() > 0) {
                            // Links the current tail to each appended card, so the column's
                            // nextCard chain runs on into the moved cards.
                            m_game.column[m_destColumn].last().nextCard = m_t;
                        }
                        m_game.column[m_destColumn].addLast(m_t);
                    }
                    if (m_game.column[m_srcColumn].count() > 0) {
                        // Cuts the link from the new tail of the source column to the moved run,
                        // then flips that card.
                        m_game.column[m_srcColumn].last().nextCard = null;
                        m_game.column[m_srcColumn].last().flip();
                    }
                    // Each successful move costs one point; the score is clamped so it never goes
                    // below 0.
                    m_game.score--;
                    m_game.moves++;
                    if (m_game.score <= 0) {
                        m_game.score = 0;
                    }
                    m_game.dragCard = null;
                    m_game.state = 0;
                    GameBootstrap.playCardSound();
                    m_game.testSequence();
                } else {
                    // A drop on another column that breaks the number rule is undone in the same
                    // way as a drop on no column.
                    m_card.setPos(m_sourceX, m_sourceY, m_gap);
                    for (Card m_t5 = m_card; m_t5 != null; m_t5 = m_t5.nextCard) {
                        m_game.column[m_srcColumn].addLast(m_t5);
                    }
                    m_game.state = 0;
                    m_game.dragCard = null;
                    c_Undo.m_moves.p_Pop();
                }
            }
        }
        return 0;
    }

    public final DragCard initDragCard(Card p_card, int p_srcColumn, float p_offsetX, float p_offsetY) {
        SpiderScreen m_game = SpiderScreen.getScreen();
        // The snapshot is taken before the run is removed, so it still holds the run in its source
        // column. update pops it if the drag is cancelled.
        c_Undo.m_save();
        m_sourceX = (int) p_card.x;
        m_sourceY = (int) p_card.y;
        m_srcColumn = p_srcColumn;
        m_card = p_card;
        m_gap = 0;
        m_offsetX = p_offsetX;
        m_offsetY = p_offsetY;
        if (p_card.nextCard != null) {
            // The spacing is read from the first two cards only, before they leave the column.
            m_gap = (int) (p_card.nextCard.y - p_card.y);
        }
        for (Card m_t = p_card; m_t != null; m_t = m_t.nextCard) {
            // Each card of the run is removed from the source column through removeFirst,
            // following the nextCard chain.
            m_game.column[p_srcColumn].removeFirst(m_t);
        }
        return this;
    }

    public final DragCard m_DragCard_new2() {
        return this;
    }
}
