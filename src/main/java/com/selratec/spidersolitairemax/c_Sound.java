/*
 * Wraps one gxtkSample: m_Sound_new stores the given sample, while m_Sound_new2 keeps the null set
 * by the constructor.
 */
package com.selratec.spidersolitairemax;

class c_Sound {
    gxtkSample m_sample;
    public c_Sound() {
        m_sample=null;
    }
    public final c_Sound m_Sound_new(gxtkSample f_sample) {
        this.m_sample=f_sample;
        return this;
    }
    public final c_Sound m_Sound_new2() {
        return this;
    }
}
