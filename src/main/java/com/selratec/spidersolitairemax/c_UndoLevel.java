package com.selratec.spidersolitairemax;

/**
 * Deep copy of the board: ten columns, the stock, score, moves and the auto-complete flag.
 */
class c_UndoLevel {
    int m_moves = 0;
    int m_score = 0;
    int m_autoComplete = 0;
    /**
     * Fixed at 10; every loop runs to m_NUM_COLUMNS, which must not exceed it.
     */
    c_List3[] m_column = new c_List3[10];
    c_List3 m_stock = null;

    public final c_UndoLevel m_UndoLevel_new() {
        c_SpiderScreen t_s = c_SpiderScreen.m_getScreen();
        this.m_moves = t_s.m_moves;
        this.m_score = t_s.m_score;
        this.m_autoComplete = c_SpiderScreen.m_autoComplete;
        this.m_column = new c_List3[10];
        for (int t_i = 0; t_i < c_SpiderScreen.m_NUM_COLUMNS; t_i++) {
            this.m_column[t_i] = new c_List3().m_List_new();
            c_Enumerator2 t_=t_s.m_column[t_i].p_ObjectEnumerator();
            while (t_.p_HasNext()) {
                c_Card t_c = t_.p_NextObject();
                // Cards are copied, and their m_nextCard links are rebuilt inside the copy, so the
                // snapshot never points at live cards. Stock cards get no links.
                c_Card t_n = t_c.p_copy();
                if (this.m_column[t_i].p_Count() > 0) {
                    this.m_column[t_i].p_Last().m_nextCard = t_n;
                }
                this.m_column[t_i].p_AddLast3(t_n);
            }
        }
        this.m_stock = new c_List3().m_List_new();
        c_Enumerator2 t_2=t_s.m_stock.p_ObjectEnumerator();
        while (t_2.p_HasNext()) {
            c_Card t_c2 = t_2.p_NextObject();
            this.m_stock.p_AddLast3(t_c2.p_copy());
        }
        return this;
    }

    /**
     * Blank level for p_load. The constructor fills it from the screen, so its lists are cleared
     * here.
     */
    public static c_UndoLevel m_create() {
        c_UndoLevel t_u = new c_UndoLevel().m_UndoLevel_new();
        for (int t_idx = 0; t_idx < c_SpiderScreen.m_NUM_COLUMNS; t_idx++) {
            t_u.m_column[t_idx].p_Clear();
        }
        t_u.m_stock.p_Clear();
        return t_u;
    }

    /**
     * Layout matches p_save: per column a count then its cards, then the stock count and cards,
     * then score, moves and autoComplete. Cards are appended, so the lists must start empty.
     */
    public final int p_load(c_FileStream t_fs) {
        for (int t_idx = 0; t_idx < c_SpiderScreen.m_NUM_COLUMNS; t_idx++) {
            int t_count = t_fs.p_ReadInt();
            if (t_count > 0) {
                c_Card t_prevCard = null;
                int t_i = 0;
                while (t_i < t_count) {
                    c_Card t_c = new c_Card().m_Card_new2();
                    t_c.p_load(t_fs);
                    if (t_prevCard != null) {
                        t_prevCard.m_nextCard = t_c;
                    }
                    this.m_column[t_idx].p_AddLast3(t_c);
                    t_prevCard = t_c;
                    t_i++;
                }
            } else {
                this.m_column[t_idx].p_Clear();
            }
        }
        int t_count2 = t_fs.p_ReadInt();
        if (t_count2 > 0) {
            int t_i2 = 0;
            while (t_i2 < t_count2) {
                c_Card t_c2 = new c_Card().m_Card_new2();
                t_c2.p_load(t_fs);
                this.m_stock.p_AddLast3(t_c2);
                t_i2++;
            }
        } else {
            this.m_stock.p_Clear();
        }
        this.m_score = t_fs.p_ReadInt();
        this.m_moves = t_fs.p_ReadInt();
        this.m_autoComplete = t_fs.p_ReadInt();
        return 0;
    }

    /**
     * Copies cards back into the screen and then empties this level, so a level can be restored
     * only once. Also sets the screen state to 0.
     */
    public final int p_restore() {
        c_SpiderScreen t_s = c_SpiderScreen.m_getScreen();
        for (int t_i = 0; t_i < c_SpiderScreen.m_NUM_COLUMNS; t_i++) {
            t_s.m_column[t_i].p_Clear();
            c_Enumerator2 t_=this.m_column[t_i].p_ObjectEnumerator();
            while (t_.p_HasNext()) {
                c_Card t_c = t_.p_NextObject();
                c_Card t_c2 = t_c.p_copy();
                if (t_s.m_column[t_i].p_Count() > 0) {
                    t_s.m_column[t_i].p_Last().m_nextCard = t_c2;
                }
                t_s.m_column[t_i].p_AddLast3(t_c2);
            }
            this.m_column[t_i].p_Clear();
        }
        t_s.m_stock.p_Clear();
        c_Enumerator2 t_2=this.m_stock.p_ObjectEnumerator();
        while (t_2.p_HasNext()) {
            c_Card t_c3 = t_2.p_NextObject();
            t_s.m_stock.p_AddLast3(t_c3.p_copy());
        }
        this.m_stock.p_Clear();
        t_s.m_state = 0;
        t_s.m_moves = this.m_moves;
        t_s.m_score = this.m_score;
        c_SpiderScreen.m_autoComplete = this.m_autoComplete;
        return 0;
    }

    public final int p_save(c_FileStream t_fs) {
        for (int t_i = 0; t_i < c_SpiderScreen.m_NUM_COLUMNS; t_i++) {
            // A null or empty column writes count 0, which p_load reads as an empty column.
            if (this.m_column[t_i] != null) {
                if (!this.m_column[t_i].p_IsEmpty()) {
                    t_fs.p_WriteInt(this.m_column[t_i].p_Count());
                    c_Enumerator2 t_=this.m_column[t_i].p_ObjectEnumerator();
                    while (t_.p_HasNext()) {
                        c_Card t_c = t_.p_NextObject();
                        t_c.p_save(t_fs);
                    }
                } else {
                    t_fs.p_WriteInt(0);
                }
            } else {
                t_fs.p_WriteInt(0);
            }
        }
        t_fs.p_WriteInt(this.m_stock.p_Count());
        c_Enumerator2 t_2=this.m_stock.p_ObjectEnumerator();
        while (t_2.p_HasNext()) {
            c_Card t_c2 = t_2.p_NextObject();
            t_c2.p_save(t_fs);
        }
        t_fs.p_WriteInt(this.m_score);
        t_fs.p_WriteInt(this.m_moves);
        t_fs.p_WriteInt(this.m_autoComplete);
        return 0;
    }
}
