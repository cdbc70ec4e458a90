/*
 * Stores the music volume, audio volume, fullscreen flag and language as four comma-separated
 * fields through the app's LoadState and SaveState. m_load always passes the resulting volumes to
 * c_IGAudio, whether the data loaded or not.
 */
package com.selratec.spidersolitairemax;

class c_Config {
    static float m_musicVol;
    static float m_audioVol;
    static int m_fullscreen;
    static int m_language;

    public static void m_reset() {
        m_musicVol = 1.0f;
        m_audioVol = 1.0f;
        m_fullscreen = 1;
        m_language = -1;
    }

    public static int m_load() {
        // These defaults survive only when the stored data has the wrong field count, in which
        // case m_fullscreen keeps its earlier value. Empty data goes through m_reset instead.
        m_musicVol = 0.5f;
        m_audioVol = 0.7f;
        m_language = -1;
        // -- trying to load preferences from storage
        String t_data = bb_app.g_LoadState();
        if (t_data.compareTo("") != 0) {
            String[] t_dataArr = bb_std_lang.split(t_data, ",");
            if (bb_std_lang.length(t_dataArr) == 4) {
                // parseFloat and parseInt throw NumberFormatException on a malformed field, and
                // nothing here catches it.
                m_musicVol = Float.parseFloat(t_dataArr[0].trim());
                m_audioVol = Float.parseFloat(t_dataArr[1].trim());
                m_fullscreen = Integer.parseInt(t_dataArr[2].trim());
                m_language = Integer.parseInt(t_dataArr[3].trim());
                bb_std_lang.print("configuration loaded!");
                bb_std_lang.print("musicVol:" + String.valueOf(m_musicVol));
                bb_std_lang.print("audioVol:" + String.valueOf(m_audioVol));
            } else {
                bb_std_lang.print("config file with incorrect size!");
            }
        } else {
            bb_std_lang.print("could not load config file...");
            m_reset();
        }
        c_IGAudio.m_setAudioVol(m_audioVol);
        c_IGAudio.m_setMusicVol(m_musicVol);
        return 0;
    }

    public static int m_save() {
        // -- writing preferences to storage
        String t_state = String.valueOf(m_musicVol) + "," + String.valueOf(m_audioVol) + ","
                + String.valueOf(m_fullscreen) + "," + String.valueOf(m_language);
        bb_app.g_SaveState(t_state);
        return 0;
    }
}
