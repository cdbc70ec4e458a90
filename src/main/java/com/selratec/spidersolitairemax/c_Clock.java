/*
 * Counts play time in whole seconds into m_time while m_active is set; m_update must be called
 * regularly. m_start clears the time and starts counting. m_pause stops counting, and m_resume
 * restarts the millisecond base from the current time.
 */
package com.selratec.spidersolitairemax;

class c_Clock {
    static c_Time m_time;
    static int m_pauseTime;
    static int m_timer;
    static int m_active;

    public static String m_getTime() {
        return m_time.p_getTime();
    }

    public static int m_reset() {
        m_time.p_setTime(0, 0, 0);
        return 0;
    }

    public static int m_start() {
        m_active = 1;
        m_reset();
        m_timer = bb_app.g_Millisecs();
        return 0;
    }

    public static int m_stop() {
        m_active = 0;
        return 0;
    }

    public static int m_update() {
        if (m_active != 0) {
            int t_ms = bb_app.g_Millisecs() - m_timer;
            if (t_ms >= 1000) {
                m_time.p_addSeconds(1);
                // At most one second is added per call, and any excess carries over. For example,
                // if 1250 ms have passed, one second is added and the base is set 250 ms back, so
                // the next second is added 750 ms later.
                m_timer = bb_app.g_Millisecs() - (t_ms - 1000);
            }
        }
        return 0;
    }

    public static int m_pause() {
        if (m_active != 0) {
            m_pauseTime = bb_app.g_Millisecs();
            m_active = 0;
        }
        return 0;
    }

    public static int m_resume() {
        m_active = 1;
        m_timer = bb_app.g_Millisecs();
        return 0;
    }
}
