/*
 * Provides a base screen whose lifecycle hooks do nothing and return 0, except that loading sets
 * m_loaded. Subclasses such as the loading screen override the hooks they need.
 */
package com.selratec.spidersolitairemax;

class c_IGScreen {
    boolean m_loaded = false;
    int m_igsstate = 0;
    public final c_IGScreen m_IGScreen_new() {
        return this;
    }
    public int p_OnClose() {
        return 0;
    }
    public int p_OnLoad() {
        this.m_loaded = true;
        return 0;
    }
    public int p_OnUpdate() {
        return 0;
    }
    public int p_OnRender() {
        return 0;
    }
    public int p_OnSuspend() {
        return 0;
    }
    public int p_OnResume() {
        return 0;
    }
    public int p_OnBack() {
        return 0;
    }
}
