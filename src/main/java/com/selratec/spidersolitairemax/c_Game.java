/*
 * Application entry point built on c_App. OnCreate sets up an 800x480 display, loads the
 * configuration and audio, and sets the update rate. The first OnUpdate installs the loading
 * screen; later updates, rendering and all lifecycle events are forwarded to c_ScreenManager.
 * Rendering is framed by the c_IGGraph beginRender and endRender calls.
 */
package com.selratec.spidersolitairemax;

class c_Game extends c_App {

    static int m_state;
    static int UPDATE_RATE;

    public final c_Game m_Game_new() {
        super.m_App_new();
        return this;
    }

    @Override
    public final int p_OnCreate() {
        c_IGGraph.m_setupVideo(800, 480, 1);
        // c_Config.m_load already passes the volumes to c_IGAudio here, before m_setupAudio runs.
        c_Config.m_load();
        c_IGAudio.m_setupAudio();
        bb_app.g_SetUpdateRate(UPDATE_RATE);
        return 0;
    }

    @Override
    public final int p_OnUpdate() {
        // m_state is 0 only before the first update. The loading screen is set once, and every
        // later call goes to the screen manager.
        if (m_state == 0) {
            c_ScreenManager.m_setScreen(new c_LoadingScreen().m_LoadingScreen_new(), true);
            m_state = 1;
        } else {
            c_ScreenManager.m_update();
        }
        // A hit on key code 27 calls bb_std_lang.error with an empty message.
        if (bb_input.g_KeyHit(27) != 0) {
            bb_std_lang.error("");
        }
        return 0;
    }

    @Override
    public final int p_OnRender() {
        c_IGGraph.m_beginRender(false);
        c_ScreenManager.m_render();
        c_IGGraph.m_endRender(2, 5);
        return 0;
    }

    @Override
    public final int p_OnSuspend() {
        c_ScreenManager.m_suspend();
        return 0;
    }

    @Override
    public final int p_OnResume() {
        c_ScreenManager.m_resume();
        return 0;
    }

    @Override
    public final int p_OnBack() {
        c_ScreenManager.m_back();
        return 0;
    }

    @Override
    public final int p_OnClose() {
        c_ScreenManager.m_close();
        bb_app.g_EndApp();
        return 0;
    }
}
