/*
 * Stores and restores one game in progress in a single internal file of integers. m_save writes a
 * flag of 1, the game mode, the suit count, each column as a card count followed by its cards, the
 * stock the same way, the undo moves, the move count, the score and the clock's hours, minutes and
 * seconds. m_load reads the same fields back in the same order, so any change to one must be
 * mirrored in the other. A leading 0 marks that there is no saved game; m_clearSave writes it and
 * m_load then returns 0.
 */
package com.selratec.spidersolitairemax;

class c_SaveGame {
    /**
     * Returns 1 when a game was restored, and 0 when the file cannot be opened, starts with 0, or
     * a read fails.
     */
    public static int m_load() {
        int f_retval = 1;
        c_FileStream f_s=c_FileStream.m_Open("monkey://internal//savegame.dat","r");
        int f_game = 0;
        int f_i = 0;
        int f_j = 0;
        int f_size = 0;
        int f_k = 0;
        Card f_cur = null;
        Card f_prev = null;
        int f_h = 0;
        int f_m = 0;
        int f_s2 = 0;
        try{
            if(f_s!=null){
                SpiderScreen f_screen=SpiderScreen.getScreen();
                // Any positive leading value counts as a saved game; m_save writes 1 and
                // m_clearSave writes 0.
                if(f_s.p_ReadInt()>0){
                    f_game=f_s.p_ReadInt();
                    SpiderScreen.spiderette=f_game;
                    f_screen.numSuits=f_s.p_ReadInt();
                    // Mode 1 uses 7 columns and one deck; any other value uses 10 columns and two
                    // decks. NUM_COLUMNS must be set here because it decides how many column
                    // records are read next.
                    if(SpiderScreen.spiderette==1){
                        SpiderScreen.NUM_COLUMNS=7;
                        f_screen.numDecks=1;
                        SpiderScreen.LEFT=120;
                    }else{
                        SpiderScreen.NUM_COLUMNS=10;
                        f_screen.numDecks=2;
                        SpiderScreen.LEFT=45;
                    }
                    // Fresh lists are created for every column and for the stock before reading,
                    // so the column array must already hold at least NUM_COLUMNS slots, which is
                    // up to 10.
                    for(f_i=0;f_i<SpiderScreen.NUM_COLUMNS;f_i=f_i+1){
                        f_screen.column[f_i] = new CardList().initList();
                    }
                    f_screen.stock = new CardList().initList();
                    f_j=0;
                    while(f_j<SpiderScreen.NUM_COLUMNS){
                        f_size=f_s.p_ReadInt();
                        f_screen.column[f_j].clear();
                        if(f_size>0){
                            f_prev=null;
                            f_k=0;
                            while(f_k<f_size){
                                f_cur = new Card().init2();
                                f_cur.load(f_s);
                                // Cards in a column are chained through nextCard in file order;
                                // stock cards are not chained.
                                if(f_prev!=null){
                                    f_prev.nextCard=f_cur;
                                }
                                f_screen.column[f_j].addLast(f_cur);
                                f_prev=f_cur;
                                f_k=f_k+1;
                            }
                        }
                        f_j=f_j+1;
                    }
                    f_size=f_s.p_ReadInt();
                    f_screen.stock.clear();
                    if(f_size>0){
                        f_j=0;
                        while(f_j<f_size){
                            f_cur = new Card().init2();
                            f_cur.load(f_s);
                            f_screen.stock.addLast(f_cur);
                            f_j=f_j+1;
                        }
                    }
                    // The undo history sits between the stock and the counters in the file, so it
                    // must be read at exactly this point to keep the stream aligned.
                    c_Undo.m_loadMoves(f_s);
                    f_screen.moves=f_s.p_ReadInt();
                    f_screen.score=f_s.p_ReadInt();
                    f_h=f_s.p_ReadInt();
                    f_m=f_s.p_ReadInt();
                    f_s2=f_s.p_ReadInt();
                    c_Clock.m_start();
                    c_Clock.m_time.p_setTime(f_h,f_m,f_s2);
                }else{
                    f_retval=0;
                }
                f_s.p_Close();
            }else{
                f_retval=0;
            }
        }catch(c_StreamReadError t_e){
            f_s.p_Close();
            f_retval=0;
        }
        return f_retval;
    }
    /**
     * Writes only the 0 flag, so the next m_load returns 0 without reading further; if the file
     * cannot be opened, nothing is written.
     */
    public static int m_clearSave() {
        c_FileStream f_s=c_FileStream.m_Open("monkey://internal//savegame.dat","w");
        if(f_s!=null){
            f_s.p_WriteInt(0);
            f_s.p_Close();
        }
        return 0;
    }
    public static int m_save() {
        int f_i = 0;
        CardEnumerator t_1;
        Card t_card = null;
        c_FileStream f_s=c_FileStream.m_Open("monkey://internal//savegame.dat","w");
        if(f_s!=null){
            SpiderScreen f_screen=SpiderScreen.getScreen();
            // In screen state 6 a 0 flag is written instead of the game, so a later m_load treats
            // the file as holding no saved game.
            if(f_screen.state==6){
                f_s.p_WriteInt(0);
                f_s.p_Close();
            }else{
                f_s.p_WriteInt(1);
                f_s.p_WriteInt(SpiderScreen.spiderette);
                f_s.p_WriteInt(f_screen.numSuits);
                f_i=0;
                // m_load derives the column count again from the saved mode, so NUM_COLUMNS must
                // agree with spiderette.
                while(f_i<SpiderScreen.NUM_COLUMNS){
                    // An empty column is written as a lone 0 count, which m_load reads back as a
                    // column with no cards.
                    if(!f_screen.column[f_i].isEmpty()){
                        f_s.p_WriteInt(f_screen.column[f_i].count());
                        t_1=f_screen.column[f_i].objectEnumerator();
                        while(t_1.hasNext()){
                            t_card=t_1.nextObject();
                            t_card.save(f_s);
                        }
                    }else{
                        f_s.p_WriteInt(0);
                    }
                    f_i=f_i+1;
                }
                if(f_screen.stock.isEmpty()){
                    f_s.p_WriteInt(0);
                }else{
                    f_s.p_WriteInt(f_screen.stock.count());
                    t_1=f_screen.stock.objectEnumerator();
                    while(t_1.hasNext()){
                        t_card=t_1.nextObject();
                        t_card.save(f_s);
                    }
                }
                c_Undo.m_saveMoves(f_s);
                f_s.p_WriteInt(f_screen.moves);
                f_s.p_WriteInt(f_screen.score);
                f_s.p_WriteInt(c_Clock.m_time.m_hour);
                f_s.p_WriteInt(c_Clock.m_time.m_min);
                f_s.p_WriteInt(c_Clock.m_time.m_sec);
                f_s.p_Close();
            }
        }
        return 0;
    }
    public c_SaveGame() {
    }
}
