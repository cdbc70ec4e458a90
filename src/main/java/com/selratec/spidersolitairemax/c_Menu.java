/*
 * Drives a menu panel that slides down from the top and back up, using only static state. m_state
 * is 0 when closed, 1 while opening, 2 when open and 3 while closing. m_click opens or closes the
 * panel or runs entries on taps. m_update eases m_y and the triangle angle each frame, and in the
 * open state it starts a new game from the top row. m_draw renders everything relative to m_y.
 */
package com.selratec.spidersolitairemax;

class c_Menu {
    static float m_angle;
	static int m_state;
	static float m_y;
    public static int m_draw(){
        c_IGGraph.m_drawImage(c_Resources.m_imgMenu,264,(int)(m_y),0);
        c_IGGraph.m_setRotation(m_angle);
        c_IGGraph.m_setScale( 0.8f,0.8f);
        c_IGGraph.m_drawImage(c_Resources.m_imgTriangle,400,(int)(m_y+195.0f),0);
        c_IGGraph.m_setScale( 1.0f,1.0f);
        c_IGGraph.m_setRotation( 0.0f);
        c_IGGraph.m_setFont(c_Resources.m_fntGUI);
        c_IGGraph.m_setScale( 1.2f,1.2f);
        c_IGGraph.m_centerText(c_Texts.m_messages[0],m_y+30.0f);
        c_IGGraph.m_centerText(c_Texts.m_messages[40],m_y+70.0f);
        c_IGGraph.m_centerText(c_Texts.m_messages[1],m_y+110.0f);
        c_IGGraph.m_centerText(c_Texts.m_messages[15],m_y+150.0f);
        c_IGGraph.m_setScale( 1.0f,1.0f);
        return 0;
    }
    public static int m_update(){
        if(m_state!=0){
            //Opening
            if(m_state==1){
                //Angle
                m_angle-=m_angle*0.2f;
                // After the 20% decay above, the angle goes 180, 144, 115.2 and so on; a value at
                // or under 0.1 snaps to zero.
                if(m_angle<=0.1f){
                    m_angle=0.0f;
                }
                //Position
                if(m_y<-1.9f){
                    // Closes a quarter of the gap to -1 each frame: starting from -175, the first
                    // step reaches -131.5.
                    m_y+=(-1.0f-m_y)*0.25f;
                }else{
                    // Once within 0.9 units the panel snaps to -1, but the menu counts as open
                    // only when the triangle angle has also dropped to 0.9 or less.
                    m_y=-1.0f;
                    if(m_angle<=0.9f){
                        m_angle=0.0f;
                        m_state=2;
                    }
                }
            }else{
                //Opened
                if(m_state==2){
                    // A completed tap on the top row, x 264 to 535 and 20 to 50 units below m_y,
                    // starts a new game; this row is read from c_Mouse.m_hit here rather than
                    // through m_click.
                    if(c_Mouse.m_hit!=0 && c_Mouse.m_x>=264.0f && c_Mouse.m_x<=535.0f && c_Mouse.m_y>=m_y+20.0f && c_Mouse.m_y<=m_y+20.0f+30.0f){
                        c_Clock.m_reset();
                        c_Clock.m_stop();
                        SpiderScreen t_ss=SpiderScreen.getScreen();
                        if(t_ss.state!=6){
                            SpiderScreen.admob.ShowAd();
                        }
                        // With cards still on the board, the game goes through its pre-intro step;
                        // an empty board is shuffled and a new game is started.
                        if(t_ss.countCards()>0){
                            t_ss.gamePreIntro();
                        }else{
                            t_ss.shuffleBoard();
                            t_ss.newGame();
                        }
                        m_state=3;
                    }
                }else{
                    //Closing
                    if(m_state==3){
                        //Position
                        m_y+=(-175.0f-m_y)*0.25f;
                        // Closing eases m_y toward -175 by 25% and the angle toward 180 by 20% per
                        // frame. The state returns to 0 only after both are within 0.9 and have
                        // been snapped.
                        m_angle+=(180-m_angle)*0.2f;
                        if(m_angle>=180){
                            m_angle=180;
                        }
                        
                        if(m_y<=-174.1f){
                            m_y=-175.0f;
                            if(m_angle>=179.1f){
                                 m_state=0;
                                 m_angle=180.0f;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }
    public static int m_click(int t_mx,int t_my){
        
        boolean t_result=false;
        
        if(c_ThemeSelector.m_visible!=0){
            c_ThemeSelector.m_click(t_mx,t_my);
        }else{
            if(c_GameOptions.m_visible!=0){
                c_GameOptions.m_click(t_mx,t_my);
            }else{
                if(m_state==0){
                    if(t_mx>=290 && t_mx<=490){
                        // With the menu closed at m_y of -175, this band covers y from -75 to 35.
                        if(t_my>=m_y+100.0f && t_my<=m_y+210.0f){
                            m_state=1;
                            m_angle=180.0f;
                            c_IGAudio.m_play(c_Resources.m_sndFlip,-1,0,1.5f);
                            t_result=true;
                        }
                    }
                }else{
                    if(m_state==2){
                        if(t_mx>=290 && t_mx<=490){
                            // Tapping the bottom 30 units of the open panel closes it. The other
                            // bands below undo all moves, open options or open themes, and none of
                            // them sets the result.
                            if(t_my>=m_y+180.0f && t_my<=m_y+210.0f){
                                m_state=3;
                                m_angle=0.0f;
                                c_IGAudio.m_play(c_Resources.m_sndFlip,-1,0,1.5f);
                                t_result=true;
                            }else{
                                if(t_my>=m_y+70.0f && t_my<=m_y+70.0f+30.0f){
                                    c_Undo.m_undoAll();
                                }
                                //Options
                                if(t_my>=m_y+110.0f && t_my<=m_y+110.0f+30.0f){
                                    c_GameOptions.m_show();
                                    c_IGAudio.m_play(c_Resources.m_sndMenu,-1,0,1.0f);
                                }
                                //Themes
                                if(t_my>=m_y+150.0f && t_my<=m_y+150.0f+30.0f){
                                    c_ThemeSelector.m_show();
                                    c_IGAudio.m_play(c_Resources.m_sndMenu,-1,0,1.0f);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns 1 only when the tap opened or closed the menu.
        return (t_result ? 1 : 0);
    }
}
