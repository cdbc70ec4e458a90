/*
 * Runs the single active screen and the transitions around it, through static state that m_update
 * and m_render share. m_igsState picks the mode: 0 is plain update and draw, 1 is a cross-fade
 * from m_curScreen to m_newScreen, and 2 to 4 draw a full-screen black or white overlay over the
 * current screen. m_update raises m_animAlpha by m_animSpeed each frame and first loads any screen
 * that is not yet loaded. The cross-fade ends in m_update, while the overlay modes end in
 * m_render. m_animDone is 0 while loading or animating and 1 once a transition finishes.
 */
package com.selratec.spidersolitairemax;

class c_ScreenManager {
    static c_IGScreen m_curScreen;
    static int m_igsState;
    static float m_animAlpha;
    static float m_animSpeed;
    static c_IGScreen m_newScreen;
    static int m_animDone;
    /**
     * Makes f_screen current. It calls p_OnClose on the previous screen only when f_close is true,
     * and p_OnLoad on the new one if it is not yet loaded. f_screen must not be null, since its
     * m_loaded is read unconditionally.
     */
    public static int m_setScreen(c_IGScreen f_screen,boolean f_close) {
        c_ScreenManager.m_animDone=0;
        if(c_ScreenManager.m_curScreen!=null){
            if(f_close){
                c_ScreenManager.m_curScreen.p_OnClose();
            }
            c_ScreenManager.m_curScreen=null;
        }
        c_ScreenManager.m_curScreen=f_screen;
        if(!c_ScreenManager.m_curScreen.m_loaded){
            c_ScreenManager.m_curScreen.p_OnLoad();
        }
        return 0;
    }
    public static int m_update() {
        if(c_ScreenManager.m_curScreen!=null){
            if(c_ScreenManager.m_igsState==0){
                if(c_ScreenManager.m_curScreen!=null){
                    // A screen that is not yet loaded is loaded in the same frame, before its
                    // first p_OnUpdate, and m_animDone drops back to 0.
                    if(!c_ScreenManager.m_curScreen.m_loaded){
                        c_ScreenManager.m_animDone=0;
                        c_ScreenManager.m_curScreen.p_OnLoad();
                    }
                    c_ScreenManager.m_curScreen.p_OnUpdate();
                }
            }else{
                if(c_ScreenManager.m_igsState==1){
                    if(c_ScreenManager.m_curScreen!=null && c_ScreenManager.m_newScreen!=null){
                        // The cross-fade waits one load per frame until both screens are loaded,
                        // first the current one and then the new one; only after that does alpha
                        // start to climb.
                        if(!c_ScreenManager.m_curScreen.m_loaded){
                            c_ScreenManager.m_curScreen.p_OnLoad();
                            c_ScreenManager.m_animDone=0;
                        }else{
                            if(!c_ScreenManager.m_newScreen.m_loaded){
                                c_ScreenManager.m_newScreen.p_OnLoad();
                                c_ScreenManager.m_animDone=0;
                            }else{
                                if(c_ScreenManager.m_curScreen.m_loaded && c_ScreenManager.m_newScreen.m_loaded){
                                    // Alpha climbs from its current value by m_animSpeed per
                                    // frame. For example, from 0 at a speed of 0.05 it takes about
                                    // 20 frames to pass 1.0, where it is clamped.
                                    c_ScreenManager.m_animAlpha+=c_ScreenManager.m_animSpeed;
                                    if(c_ScreenManager.m_animAlpha>1.0f){
                                        c_ScreenManager.m_animAlpha=1.0f;
                                        c_ScreenManager.m_animDone=1;
                                    }
                                    if(c_ScreenManager.m_animAlpha>=1.0f){
                                        // m_setScreen closes the old screen and resets m_animDone
                                        // to 0, so it is set back to 1 below; alpha and mode
                                        // return to 0 so the next transition starts clear.
                                        c_ScreenManager.m_setScreen(c_ScreenManager.m_newScreen,true);
                                        c_ScreenManager.m_newScreen=null;
                                        c_ScreenManager.m_animAlpha=0.0f;
                                        c_ScreenManager.m_igsState=0;
                                        c_ScreenManager.m_animDone=1;
                                    }
                                }
                            }
                        }
                    }
                }else{
                    // Overlay modes 2 to 4 only raise alpha here. Their end is detected in
                    // m_render, so alpha can go past 1.0 for one frame before m_render clamps it.
                    if(c_ScreenManager.m_curScreen!=null){
                        if(c_ScreenManager.m_curScreen.m_loaded){
                            c_ScreenManager.m_animAlpha+=c_ScreenManager.m_animSpeed;
                        }else{
                            c_ScreenManager.m_curScreen.p_OnLoad();
                            c_ScreenManager.m_animDone=0;
                        }
                    }
                }
            }
        }
        return 0;
    }
    public static int m_render() {
        // Nothing is drawn while the current screen's own m_igsstate is -1.
        if(c_ScreenManager.m_curScreen!=null && c_ScreenManager.m_curScreen.m_igsstate!=-1){
            if(c_ScreenManager.m_igsState==0){
                if(c_ScreenManager.m_curScreen!=null && c_ScreenManager.m_curScreen.m_loaded){
                    c_ScreenManager.m_curScreen.p_OnRender();
                }
            }else{
                if(c_ScreenManager.m_igsState==1){
                    // The old screen fades out at 1 - alpha while the new one fades in at alpha;
                    // alpha is restored to 1 afterwards so later drawing is unaffected.
                    c_IGGraph.m_setAlpha(1.0f-c_ScreenManager.m_animAlpha);
                    if(c_ScreenManager.m_curScreen!=null && c_ScreenManager.m_curScreen.m_loaded){
                        c_ScreenManager.m_curScreen.p_OnRender();
                    }
                    bb_graphics.g_SetAlpha(c_ScreenManager.m_animAlpha);
                    if(c_ScreenManager.m_newScreen!=null && c_ScreenManager.m_newScreen.m_loaded){
                        c_ScreenManager.m_newScreen.p_OnRender();
                    }
                    c_IGGraph.m_setAlpha(1.0f);
                }else{
                    if(c_ScreenManager.m_igsState==2){
                        if(c_ScreenManager.m_curScreen!=null && c_ScreenManager.m_curScreen.m_loaded){
                            c_ScreenManager.m_curScreen.p_OnRender();
                        }
                        // Mode 2 draws black at alpha over a rectangle one unit larger than the
                        // virtual device on each side. It ends at 0.99 rather than 1.0, and alpha
                        // is then pinned to 1.
                        c_IGGraph.m_setAlpha(c_ScreenManager.m_animAlpha);
                        c_IGGraph.m_setColor(0,0,0);
                        c_IGGraph.m_drawRect(-1.0f,-1.0f,bb_autofit.g_VDeviceWidth()+2.0f,bb_autofit.g_VDeviceHeight()+2.0f);
                        c_IGGraph.m_setColor(255,255,255);
                        c_IGGraph.m_setAlpha(1.0f);
                        if(c_ScreenManager.m_animAlpha>=0.99f){
                            c_ScreenManager.m_animAlpha=1.0f;
                            c_ScreenManager.m_igsState=0;
                            c_ScreenManager.m_animDone=1;
                            bb_std_lang.print("ANIM DONE!");
                        }
                    }else{
                        if(c_ScreenManager.m_igsState==3){
                            if(c_ScreenManager.m_curScreen!=null && c_ScreenManager.m_curScreen.m_loaded){
                                c_ScreenManager.m_curScreen.p_OnRender();
                            }
                            // Mode 3 is the reverse: the black overlay is drawn at 1 - alpha, so
                            // it clears as alpha rises and is fully transparent when the mode ends
                            // at 1.0.
                            c_IGGraph.m_setAlpha(1.0f-c_ScreenManager.m_animAlpha);
                            c_IGGraph.m_setColor(0,0,0);
                            c_IGGraph.m_drawRect(-1.0f,-1.0f,bb_autofit.g_VDeviceWidth()+2.0f,bb_autofit.g_VDeviceHeight()+2.0f);
                            c_IGGraph.m_setColor(255,255,255);
                            c_IGGraph.m_setAlpha(1.0f);
                            if(c_ScreenManager.m_animAlpha>=1.0f){
                                c_ScreenManager.m_animAlpha=1.0f;
                                c_ScreenManager.m_igsState=0;
                                c_ScreenManager.m_animDone=1;
                            }
                        }else{
                            if(c_ScreenManager.m_igsState==4){
                                if(c_ScreenManager.m_curScreen!=null && c_ScreenManager.m_curScreen.m_loaded){
                                    c_ScreenManager.m_curScreen.p_OnRender();
                                }
                                c_IGGraph.m_setAlpha(c_ScreenManager.m_animAlpha);
                                c_IGGraph.m_setColor(255,255,255);
                                c_IGGraph.m_drawRect(-1.0f,-1.0f,bb_autofit.g_VDeviceWidth()+2.0f,bb_autofit.g_VDeviceHeight()+2.0f);
                                c_IGGraph.m_setColor(255,255,255);
                                c_IGGraph.m_setAlpha(1.0f);
                                if(c_ScreenManager.m_animAlpha>=1.0f){
                                    c_ScreenManager.m_animAlpha=1.0f;
                                    c_ScreenManager.m_igsState=0;
                                    c_ScreenManager.m_animDone=1;
                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }
    public static int m_suspend() {
        if(c_ScreenManager.m_curScreen!=null){
            c_ScreenManager.m_curScreen.p_OnSuspend();
        }
        return 0;
    }
    public static int m_resume() {
        if(c_ScreenManager.m_curScreen!=null){
            c_ScreenManager.m_curScreen.p_OnResume();
        }
        return 0;
    }
    /**
     * Returns the current screen's p_OnBack result, or 0 when there is no current screen.
     */
    public static int m_back() {
        if(c_ScreenManager.m_curScreen!=null){
            return c_ScreenManager.m_curScreen.p_OnBack();
        }
        return 0;
    }
    /**
     * Closes the current screen but keeps the reference in m_curScreen; only m_setScreen replaces
     * it.
     */
    public static int m_close() {
        if(c_ScreenManager.m_curScreen!=null){
            c_ScreenManager.m_curScreen.p_OnClose();
        }
        c_ScreenManager.m_animDone=0;
        return 0;
    }
    public c_ScreenManager() {
    }
}
