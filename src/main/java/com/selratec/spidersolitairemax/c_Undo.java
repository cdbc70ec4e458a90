/*
 * Keeps a static stack of game snapshots. m_save pushes the current screen state, m_restore pops
 * and applies the newest, and m_undoAll applies every level down to the oldest. m_saveMoves and
 * m_loadMoves persist the stack as a count followed by each level.
 */
package com.selratec.spidersolitairemax;

class c_Undo {
    static c_Stack4 m_moves;

    public static int m_clear() {
        m_moves.p_Clear();
        return 0;
    }

    /**
     * Clears the stack before reading, so loaded levels replace the current ones; each level
     * starts empty from c_UndoLevel.m_create and is filled by p_load.
     */
    public static int m_loadMoves(c_FileStream t_fs) {
        int t_count = t_fs.p_ReadInt();
        m_moves.p_Clear();
        int t_idx = 0;
        while (t_idx < t_count) {
            c_UndoLevel t_m = c_UndoLevel.m_create();
            t_m.p_load(t_fs);
            m_moves.p_Push7(t_m);
            t_idx++;
        }
        return 0;
    }

    public static int m_undoAll() {
        while (m_moves.p_Length2() > 0) {
            m_moves.p_Pop().p_restore();
        }
        return 0;
    }

    public static int m_restore() {
        if (m_moves.p_Length2() > 0) {
            m_moves.p_Pop().p_restore();
        }
        return 0;
    }

    public static int m_save() {
        m_moves.p_Push7(new c_UndoLevel().m_UndoLevel_new());
        return 0;
    }

    public static int m_saveMoves(c_FileStream t_fs) {
        t_fs.p_WriteInt(m_moves.p_Length2());
        c_Enumerator6 t_=m_moves.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_UndoLevel t_m = t_.p_NextObject();
            t_m.p_save(t_fs);
        }
        return 0;
    }
}
