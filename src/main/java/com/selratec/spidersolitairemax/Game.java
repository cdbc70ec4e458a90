package com.selratec.spidersolitairemax;

class Game extends GameApp {

    static int m_state;
    static int UPDATE_RATE;

    public final Game m_Game_new() {
        super.m_App_new();
        return this;
    }

    @Override
    public final int p_OnCreate() {
        // Virtual resolution is 800x480, the same bounds CardRain uses. Config is loaded before
        // audio setup.
        IGGraph.m_setupVideo(800, 480, 1);
        Config.m_load();
        IGAudio.m_setupAudio();
        bb_app.g_SetUpdateRate(UPDATE_RATE);
        return 0;
    }

    @Override
    public final int p_OnUpdate() {
        // The first update installs the loading screen. Every later update goes to the screen
        // manager.
        if (m_state == 0) {
            ScreenManager.m_setScreen(new LoadingScreen().m_LoadingScreen_new(), true);
            m_state = 1;
        } else {
            ScreenManager.m_update();
        }
        // Key 27 (Escape) raises bb_std_lang.error with an empty message.
        if (bb_input.g_KeyHit(27) != 0) {
            bb_std_lang.error("");
        }
        return 0;
    }

    @Override
    public final int p_OnRender() {
        IGGraph.m_beginRender(false);
        ScreenManager.m_render();
        IGGraph.m_endRender(2, 5);
        return 0;
    }

    @Override
    public final int p_OnSuspend() {
        ScreenManager.m_suspend();
        return 0;
    }

    @Override
    public final int p_OnResume() {
        ScreenManager.m_resume();
        return 0;
    }

    @Override
    public final int p_OnBack() {
        ScreenManager.m_back();
        return 0;
    }

    @Override
    public final int p_OnClose() {
        // Screens are closed before the app ends.
        ScreenManager.m_close();
        bb_app.g_EndApp();
        return 0;
    }
}
