/*
 * Keeps win statistics in parallel static arrays and persists them to sumspider.dat. m_init fills
 * sentinel values and then calls m_load, so a missing file leaves the defaults in place. m_addGame
 * and m_register update the slot picked by the current screen's numSuits and spiderette flag, and
 * each saves at once. m_register also sets the m_new flags that m_draw uses to highlight fresh
 * records.
 */
package com.selratec.spidersolitairemax;

/**
 * Win statistics indexed 0 to 4 by numSuits, with a separate full set for Spiderette mode.
 */
class c_Summary extends Object{
    static int[] m_bestScore;
    static c_Time[] m_bestTime;
    static int[] m_bestMoves;
    static int[] m_totalScore;
    static int[] m_wins;
    static int[] m_games;
    //Spiderette
    static int[] m_bestScoreSpiderette;
    static c_Time[] m_bestTimeSpiderette;
    static int[] m_bestMovesSpiderette;
    static int[] m_totalScoreSpiderette;
    static int[] m_winsSpiderette;
    static int[] m_gamesSpiderette;
    
    /**
     * Set to 1 by m_register when the latest win beat the stored record, and cleared at the start
     * of every m_register; m_draw shows flagged rows in yellow.
     */
    static int m_newTime;
    static int m_newMoves;
    static int m_newScore;
    /**
     * Reads 16 ints per slot for slots 0 to 4, 80 ints in all: the normal-mode set first, then the
     * Spiderette set. This order must match m_save exactly. If the file ends early, slots already
     * read keep their new values, the stream is closed and c_GameOptions.m_reset is called.
     */
    public static int m_load(){ 
        c_FileStream t_fs=c_FileStream.m_Open("monkey://internal/sumspider.dat","r");
        try{
            if(t_fs!=null){
                for(int t_i=0;t_i<=4;t_i++){
                    m_bestScore[t_i]=t_fs.p_ReadInt();
                    int t_h=t_fs.p_ReadInt();
                    int t_m=t_fs.p_ReadInt();
                    int t_s=t_fs.p_ReadInt();
                    m_bestTime[t_i].p_setTime(t_h,t_m,t_s);
                    m_bestMoves[t_i]=t_fs.p_ReadInt();
                    m_totalScore[t_i]=t_fs.p_ReadInt();
                    m_wins[t_i]=t_fs.p_ReadInt();
                    m_games[t_i]=t_fs.p_ReadInt();
                    //Spiderette
                    m_bestScoreSpiderette[t_i]=t_fs.p_ReadInt();
                    t_h=t_fs.p_ReadInt();
                    t_m=t_fs.p_ReadInt();
                    t_s=t_fs.p_ReadInt();
                    m_bestTimeSpiderette[t_i].p_setTime(t_h,t_m,t_s);
                    m_bestMovesSpiderette[t_i]=t_fs.p_ReadInt();
                    m_totalScoreSpiderette[t_i]=t_fs.p_ReadInt();
                    m_winsSpiderette[t_i]=t_fs.p_ReadInt();
                    m_gamesSpiderette[t_i]=t_fs.p_ReadInt();
                }
                t_fs.p_Close();
            }
        }catch(c_StreamReadError t_e){
            t_fs.p_Close();
            c_GameOptions.m_reset();
        }
        return 0;
    }
    
    /**
     * Sentinels let a first win set records: 9999 moves and a score of -1 are beaten by any real
     * result, and the best time starts at hour 999.
     */
    public static int m_init(){ 
        m_bestTime=new c_Time[5];
        for(int t_i=0;t_i<=4;t_i++){
            m_bestTime[t_i]=new c_Time().m_Time_new();
            m_bestTime[t_i].m_hour=999;
            m_bestMoves[t_i]=9999;
            m_bestScore[t_i]=-1;
            m_totalScore[t_i]=0;
            m_games[t_i]=0;
            m_wins[t_i]=0;
        }
        m_newScore=0;
        m_newTime=0;
        m_newMoves=0;
        //Spiderette
        m_bestTimeSpiderette=new c_Time[5];
        for(int t_i2=0;t_i2<=4;t_i2++){
            m_bestTimeSpiderette[t_i2]=new c_Time().m_Time_new();
            m_bestTimeSpiderette[t_i2].m_hour=999;
            m_bestMovesSpiderette[t_i2]=9999;
            m_bestScoreSpiderette[t_i2]=-1;
            m_totalScoreSpiderette[t_i2]=0;
            m_gamesSpiderette[t_i2]=0;
            m_winsSpiderette[t_i2]=0;
        }
        // Loading must come after the defaults, since it overwrites them slot by slot.
        m_load();
        return 0;
    }
    /**
     * The index comes straight from numSuits, so the suit count must be between 0 and 4.
     */
    public static int m_getBestScore(){ 
        int t_dlevel=SpiderScreen.getScreen().numSuits;
        int t_Spiderette = SpiderScreen.spiderette;
        // Any non-zero spiderette value selects the Spiderette arrays.
        if(t_Spiderette!=0){
            return m_bestScoreSpiderette[t_dlevel];
        }else{
            return m_bestScore[t_dlevel];
        }
    }
    public static c_Time m_getBestTime(){ 
        int t_dlevel=SpiderScreen.getScreen().numSuits;
        int t_Spiderette = SpiderScreen.spiderette;
        if(t_Spiderette!=0){
            return m_bestTimeSpiderette[t_dlevel];
        }else{
            return m_bestTime[t_dlevel];
        }
    }
    public static int m_getBestMoves(){ 
        int t_dlevel=SpiderScreen.getScreen().numSuits;
        int t_Spiderette = SpiderScreen.spiderette;
        if(t_Spiderette!=0){
            return m_bestMovesSpiderette[t_dlevel];
        }else{
            return m_bestMoves[t_dlevel];
        }
    }
    public static int m_draw(){ 
        SpiderScreen t_ss=SpiderScreen.getScreen();
        int t_Spiderette = SpiderScreen.spiderette;
        int t_dlevel=t_ss.numSuits;
        //image center
        float t_top=(480-c_Resources.m_imgDialog.p_height())/2;
        float t_left=(800-c_Resources.m_imgDialog.p_width())/2;
        c_IGGraph.m_drawImage(c_Resources.m_imgDialog,(int)t_left,(int)(t_top),0);
        if(t_Spiderette!=0){
            // The mode title appends message 26 plus numSuits/2, so 1, 2 and 4 suits pick messages
            // 26, 27 and 28.
            c_IGGraph.m_centerText(c_Texts.m_messages[11]+" | "+c_Texts.m_messages[30]+" "+c_Texts.m_messages[26+t_ss.numSuits/2],t_top+15);
        }else{
            c_IGGraph.m_centerText(c_Texts.m_messages[11]+" | "+c_Texts.m_messages[29]+" "+c_Texts.m_messages[26+t_ss.numSuits/2],t_top+15);
        }
        //line
        c_IGGraph.m_drawRect((int)275,t_top+35,250,2);
                    
        //values
        if(t_Spiderette!=0){
            // Yellow marks a record set by the latest m_register. The colour stays set for later
            // text calls, so each row sets it again before drawing.
            if(m_newScore!=0){
                c_IGGraph.m_setColor(248,248,62);
            }else{
                c_IGGraph.m_setColor(255,255,255);
            }
            c_IGGraph.m_centerText(c_Texts.m_messages[7]+": "+String.valueOf(m_bestScoreSpiderette[t_dlevel]),t_top+55);
            
            if(m_newTime!=0){
                c_IGGraph.m_setColor(248,248,62);
            }else{
                c_IGGraph.m_setColor(255,255,255);
            }
            c_IGGraph.m_centerText(c_Texts.m_messages[8]+": "+m_bestTimeSpiderette[t_dlevel].p_getTime(),t_top+85);
            
            if(m_newMoves!=0){
                c_IGGraph.m_setColor(248,248,62);
            }else{
                c_IGGraph.m_setColor(255,255,255);
            }
            c_IGGraph.m_centerText(c_Texts.m_messages[9]+": "+String.valueOf(m_bestMovesSpiderette[t_dlevel]),t_top+115);
            
            // Reset to white so the total and win rows are never highlighted.
            c_IGGraph.m_setColor(255,255,255);
            c_IGGraph.m_centerText(c_Texts.m_messages[10]+": "+String.valueOf(m_totalScoreSpiderette[t_dlevel]),t_top+145);
            
            // The rate truncates, so 3 wins in 8 games shows 37%. With no games, the 0/0 float
            // division gives NaN, which the int cast turns into 0.
            c_IGGraph.m_centerText(c_Texts.m_messages[12]+": "+String.valueOf(m_winsSpiderette[t_dlevel])+"/"+String.valueOf(m_gamesSpiderette[t_dlevel])+" ("+String.valueOf((int)((float)m_winsSpiderette[t_dlevel]/(float)m_gamesSpiderette[t_dlevel]*(float)100))+"%)",t_top+175);
            
        }else{
            if(m_newScore!=0){
                c_IGGraph.m_setColor(248,248,62);
            }else{
                c_IGGraph.m_setColor(255,255,255);
            }
            c_IGGraph.m_centerText(c_Texts.m_messages[7]+": "+String.valueOf(m_bestScore[t_dlevel]),t_top+55);
            
            if(m_newTime!=0){
                c_IGGraph.m_setColor(248,248,62);
            }else{
                c_IGGraph.m_setColor(255,255,255);
            }
            c_IGGraph.m_centerText(c_Texts.m_messages[8]+": "+m_bestTime[t_dlevel].p_getTime(),t_top+85);
            
            if(m_newMoves!=0){
                c_IGGraph.m_setColor(248,248,62);
            }else{
                c_IGGraph.m_setColor(255,255,255);
            }
            c_IGGraph.m_centerText(c_Texts.m_messages[9]+": "+String.valueOf(m_bestMoves[t_dlevel]),t_top+115);
            
            c_IGGraph.m_setColor(255,255,255);
            c_IGGraph.m_centerText(c_Texts.m_messages[10]+": "+String.valueOf(m_totalScore[t_dlevel]),t_top+145);
            
            c_IGGraph.m_centerText(c_Texts.m_messages[12]+": "+String.valueOf(m_wins[t_dlevel])+"/"+String.valueOf(m_games[t_dlevel])+" ("+String.valueOf((int)((float)m_wins[t_dlevel]/(float)m_games[t_dlevel]*(float)100))+"%)",t_top+175);
        }
        
        return 0;
    }
    
    /**
     * Writes the same 80-int layout m_load reads. If the file cannot be opened, nothing is saved
     * and no error is raised.
     */
    public static int m_save(){ 
        c_FileStream t_fs=c_FileStream.m_Open("monkey://internal/sumspider.dat","w");
        if(t_fs!=null){
            for(int t_i=0;t_i<=4;t_i++){
                t_fs.p_WriteInt(m_bestScore[t_i]);
                t_fs.p_WriteInt(m_bestTime[t_i].m_hour);
                t_fs.p_WriteInt(m_bestTime[t_i].m_min);
                t_fs.p_WriteInt(m_bestTime[t_i].m_sec);
                t_fs.p_WriteInt(m_bestMoves[t_i]);
                t_fs.p_WriteInt(m_totalScore[t_i]);
                t_fs.p_WriteInt(m_wins[t_i]);
                t_fs.p_WriteInt(m_games[t_i]);
                //Spiderette
                t_fs.p_WriteInt(m_bestScoreSpiderette[t_i]);
                t_fs.p_WriteInt(m_bestTimeSpiderette[t_i].m_hour);
                t_fs.p_WriteInt(m_bestTimeSpiderette[t_i].m_min);
                t_fs.p_WriteInt(m_bestTimeSpiderette[t_i].m_sec);
                t_fs.p_WriteInt(m_bestMovesSpiderette[t_i]);
                t_fs.p_WriteInt(m_totalScoreSpiderette[t_i]);
                t_fs.p_WriteInt(m_winsSpiderette[t_i]);
                t_fs.p_WriteInt(m_gamesSpiderette[t_i]);
            }
            t_fs.p_Close();
        }
        return 0;
    }
    
    /**
     * The game is counted and saved at once, so the games total includes games never won and the
     * win rate reflects them.
     */
    public static int m_addGame(){ 
        int t_i=SpiderScreen.getScreen().numSuits;
        int t_Spiderette = SpiderScreen.spiderette;
        if(t_Spiderette!=0){
            m_gamesSpiderette[t_i]+=1;
        }else{
            m_games[t_i]+=1;
        }
        m_save();
        return 0;
    }
    /**
     * Clears the three flags first so only records from this win are highlighted. Each record is
     * checked on its own: a win with a higher score but more moves sets only m_newScore. Wins and
     * total score grow before the checks, and the whole set is saved at the end.
     */
    public static int m_register(c_Time t_time,int t_moves,int t_score){ 
        int t_dlevel=SpiderScreen.getScreen().numSuits;
        int t_Spiderette = SpiderScreen.spiderette;
        m_newTime=0;
        m_newScore=0;
        m_newMoves=0;
        if(t_Spiderette!=0){
            m_winsSpiderette[t_dlevel]+=1;
            m_totalScoreSpiderette[t_dlevel]+=t_score;
            //time
            if(m_bestTimeSpiderette[t_dlevel].p_compare(t_time)>0){
                m_bestTimeSpiderette[t_dlevel].p_setTime2(t_time);
                m_newTime=1;
            }
            //score
            if(t_score>m_bestScoreSpiderette[t_dlevel]){
                m_bestScoreSpiderette[t_dlevel]=t_score;
                m_newScore=1;
            }
            //moves
            if(t_moves<m_bestMovesSpiderette[t_dlevel]){
                m_bestMovesSpiderette[t_dlevel]=t_moves;
                m_newMoves=1;
            }
            
        }else{
            m_wins[t_dlevel]+=1;
            m_totalScore[t_dlevel]+=t_score;
            //time
            if(m_bestTime[t_dlevel].p_compare(t_time)>0){
                m_bestTime[t_dlevel].p_setTime2(t_time);
                m_newTime=1;
            }
            //score
            if(t_score>m_bestScore[t_dlevel]){
                m_bestScore[t_dlevel]=t_score;
                m_newScore=1;
            }
            //moves
            if(t_moves<m_bestMoves[t_dlevel]){
                m_bestMoves[t_dlevel]=t_moves;
                m_newMoves=1;
            }
        }
        m_save();
        return 0;
    }
}
