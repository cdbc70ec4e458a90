/*
 * Runs startup as a three-step state machine that advances one step per p_OnUpdate call. State 0
 * loads the logo, configuration, options, texts, preloaded resources and theme. State 1 loads the
 * remaining resources, and state 2 hands over to a new SpiderScreen. p_OnRender draws nothing in
 * state 0, because the logo it uses is only loaded in that step.
 */
package com.selratec.spidersolitairemax;

class c_LoadingScreen extends c_IGScreen {
    static c_IGImage m_imgLogo;
    int m_state = 0;
    public final c_LoadingScreen m_LoadingScreen_new() {
        super.m_IGScreen_new();
        this.m_state = 0;
        return this;
    }
    public final int p_OnLoad() {
        m_loaded = true;
        return 0;
    }
    public final int p_OnRender() {
        if(this.m_state!=0){
            if(this.m_state==1 || this.m_state==2){
                c_IGGraph.m_setColor((int)(c_ThemeSelector.m_targetR),(int)(c_ThemeSelector.m_targetG),(int)(c_ThemeSelector.m_targetB));
                // The rectangle runs from -2 to 802 and from -2 to 482, so it overlaps each edge
                // of an 800 by 480 area by 2 units.
                c_IGGraph.m_drawRect( -2.0f,-2.0f,804.0f,484.0f);
                c_IGGraph.m_setColor(255,255,255);
                c_IGGraph.m_setAlpha( 0.8f);
                c_IGGraph.m_drawImage(c_Resources.m_imgBkg[0],0,0,0);
                c_IGGraph.m_setAlpha( 1.0f);
                c_IGGraph.m_setAlpha( 0.75f);
                c_IGGraph.m_setColor(0,0,0);
                c_IGGraph.m_drawRect( -2.0f,190.0f,804.0f,100.0f);
                c_IGGraph.m_setColor(255,255,255);
                c_IGGraph.m_setAlpha( 1.0f);
                // Centers the logo on the point (400, 240): a logo 200 units wide is drawn from x
                // = 400 - 100 = 300.
                c_IGGraph.m_drawImage(m_imgLogo,400-m_imgLogo.p_width()/2,240-m_imgLogo.p_height()/2,0);
                c_IGGraph.m_setFont(c_Resources.m_fntGUI);
                // The message is placed 50 units below the logo's bottom edge.
                c_IGGraph.m_centerText(c_Texts.m_messages[41],240+m_imgLogo.p_height()/2+50);
            }
        }
        return 0;
    }
    public final int p_OnUpdate() {
        if(this.m_state==0){
            m_imgLogo=c_IGGraph.m_loadImage("logo.png",0);
            c_Config.m_load();
            c_GameOptions.m_load();
            c_Texts.m_setup();
            c_Resources.m_preload();
            c_ThemeSelector.m_reset();
            c_ThemeSelector.m_load();
            this.m_state=1;
        }else{
            if(this.m_state==1){
                c_Resources.m_load();
                this.m_state=2;
            }else{
                if(this.m_state==2){
                    c_ScreenManager.m_setScreen((new SpiderScreen()).initSpiderScreen(),true);
                }
            }
        }
        return 0;
    }
}
