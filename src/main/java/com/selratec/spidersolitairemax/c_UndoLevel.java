/*
 * Holds one undo snapshot of the game: copies of the ten columns and the stock, plus moves, score
 * and the auto-complete value. The constructor takes the snapshot from the live SpiderScreen and
 * p_restore copies it back. p_save and p_load write and read it as a card count and cards per
 * column, then the stock the same way, then score, moves and auto-complete.
 */
package com.selratec.spidersolitairemax;

class c_UndoLevel {
    /**
     * Moves, score and auto-complete value as they were when the snapshot was taken.
     */
    int m_moves = 0;
    int m_score = 0;
    int m_autoComplete = 0;
    /**
     * Fixed at 10; every loop runs to NUM_COLUMNS, which must not exceed it.
     */
    CardList[] m_column = new CardList[10];
    CardList m_stock = null;

    /**
     * Reads the live screen directly, so the snapshot reflects the board at the moment of the
     * call.
     */
    public final c_UndoLevel m_UndoLevel_new() {
        SpiderScreen t_s = SpiderScreen.getScreen();
        this.m_moves = t_s.moves;
        this.m_score = t_s.score;
        this.m_autoComplete = SpiderScreen.autoComplete;
        this.m_column = new CardList[10];
        for (int t_i = 0; t_i < SpiderScreen.NUM_COLUMNS; t_i++) {
            this.m_column[t_i] = new CardList().initList();
            CardEnumerator t_=t_s.column[t_i].objectEnumerator();
            while (t_.hasNext()) {
                Card t_c = t_.nextObject();
                // Cards are copied, and their nextCard links are rebuilt inside the copy, so the
                // snapshot never points at live cards. Stock cards get no links.
                Card t_n = t_c.copy();
                if (this.m_column[t_i].count() > 0) {
                    this.m_column[t_i].last().nextCard = t_n;
                }
                this.m_column[t_i].addLast(t_n);
            }
        }
        this.m_stock = new CardList().initList();
        CardEnumerator t_2=t_s.stock.objectEnumerator();
        while (t_2.hasNext()) {
            Card t_c2 = t_2.nextObject();
            this.m_stock.addLast(t_c2.copy());
        }
        return this;
    }

    /**
     * Builds an empty level for p_load: the snapshot taken by the constructor is cleared, so that
     * p_load, which only appends, starts from empty lists.
     */
    public static c_UndoLevel m_create() {
        c_UndoLevel t_u = new c_UndoLevel().m_UndoLevel_new();
        for (int t_idx = 0; t_idx < SpiderScreen.NUM_COLUMNS; t_idx++) {
            t_u.m_column[t_idx].clear();
        }
        t_u.m_stock.clear();
        return t_u;
    }

    /**
     * A card count of 0 or less leaves the column empty. nextCard links are rebuilt in reading
     * order, as in the constructor, and stock cards are read without links. The field order must
     * match p_save.
     */
    public final int p_load(c_FileStream t_fs) {
        for (int t_idx = 0; t_idx < SpiderScreen.NUM_COLUMNS; t_idx++) {
            int t_count = t_fs.p_ReadInt();
            if (t_count > 0) {
                Card t_prevCard = null;
                int t_i = 0;
                while (t_i < t_count) {
                    Card t_c = new Card().init2();
                    t_c.load(t_fs);
                    if (t_prevCard != null) {
                        t_prevCard.nextCard = t_c;
                    }
                    this.m_column[t_idx].addLast(t_c);
                    t_prevCard = t_c;
                    t_i++;
                }
            } else {
                this.m_column[t_idx].clear();
            }
        }
        int t_count2 = t_fs.p_ReadInt();
        if (t_count2 > 0) {
            int t_i2 = 0;
            while (t_i2 < t_count2) {
                Card t_c2 = new Card().init2();
                t_c2.load(t_fs);
                this.m_stock.addLast(t_c2);
                t_i2++;
            }
        } else {
            this.m_stock.clear();
        }
        this.m_score = t_fs.p_ReadInt();
        this.m_moves = t_fs.p_ReadInt();
        this.m_autoComplete = t_fs.p_ReadInt();
        return 0;
    }

    /**
     * Replaces each live column with fresh copies and relinks nextCard, then does the same for the
     * stock. It also sets the screen state to 0 and restores moves, score and auto-complete. The
     * level's own lists are cleared afterwards, so the level holds no cards once restored.
     */
    public final int p_restore() {
        SpiderScreen t_s = SpiderScreen.getScreen();
        for (int t_i = 0; t_i < SpiderScreen.NUM_COLUMNS; t_i++) {
            t_s.column[t_i].clear();
            CardEnumerator t_=this.m_column[t_i].objectEnumerator();
            while (t_.hasNext()) {
                Card t_c = t_.nextObject();
                Card t_c2 = t_c.copy();
                if (t_s.column[t_i].count() > 0) {
                    t_s.column[t_i].last().nextCard = t_c2;
                }
                t_s.column[t_i].addLast(t_c2);
            }
            this.m_column[t_i].clear();
        }
        t_s.stock.clear();
        CardEnumerator t_2=this.m_stock.objectEnumerator();
        while (t_2.hasNext()) {
            Card t_c3 = t_2.nextObject();
            t_s.stock.addLast(t_c3.copy());
        }
        this.m_stock.clear();
        t_s.state = 0;
        t_s.moves = this.m_moves;
        t_s.score = this.m_score;
        SpiderScreen.autoComplete = this.m_autoComplete;
        return 0;
    }

    public final int p_save(c_FileStream t_fs) {
        for (int t_i = 0; t_i < SpiderScreen.NUM_COLUMNS; t_i++) {
            // A null or empty column is written as count 0, which p_load reads back as an empty
            // column.
            if (this.m_column[t_i] != null) {
                if (!this.m_column[t_i].isEmpty()) {
                    t_fs.p_WriteInt(this.m_column[t_i].count());
                    CardEnumerator t_=this.m_column[t_i].objectEnumerator();
                    while (t_.hasNext()) {
                        Card t_c = t_.nextObject();
                        t_c.save(t_fs);
                    }
                } else {
                    t_fs.p_WriteInt(0);
                }
            } else {
                t_fs.p_WriteInt(0);
            }
        }
        t_fs.p_WriteInt(this.m_stock.count());
        CardEnumerator t_2=this.m_stock.objectEnumerator();
        while (t_2.hasNext()) {
            Card t_c2 = t_2.nextObject();
            t_c2.save(t_fs);
        }
        // Score comes before moves both here and in p_load, the reverse of the field declaration
        // order.
        t_fs.p_WriteInt(this.m_score);
        t_fs.p_WriteInt(this.m_moves);
        t_fs.p_WriteInt(this.m_autoComplete);
        return 0;
    }
}
