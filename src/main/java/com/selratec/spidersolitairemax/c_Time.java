/*
 * Holds a clock value of hours, minutes and seconds that can be set, copied, compared, advanced
 * and formatted as HH:MM:SS.
 */
package com.selratec.spidersolitairemax;

class c_Time {
    int m_hour = 0;
    int m_min = 0;
    int m_sec = 0;

    public final c_Time m_Time_new() {
        this.m_hour = 0;
        this.m_min = 0;
        this.m_sec = 0;
        return this;
    }

    public final int p_setTime(int t_h, int t_m, int t_s) {
        this.m_hour = t_h;
        this.m_min = t_m;
        this.m_sec = t_s;
        return 0;
    }

    public final int p_setTime2(c_Time t_t) {
        this.m_hour = t_t.m_hour;
        this.m_min = t_t.m_min;
        this.m_sec = t_t.m_sec;
        return 0;
    }

    /**
     * Compares as total seconds: returns 1 if this time is later, -1 if earlier, and 0 if equal or
     * the argument is null. For example, 01:00:00 against 00:59:59 is 3600 against 3599, giving 1.
     */
    public final int p_compare(c_Time t_t2) {
        if (t_t2 != null) {
            int t_a = (t_t2.m_hour * 3600) + (t_t2.m_min * 60) + t_t2.m_sec;
            int t_b = (this.m_hour * 3600) + (this.m_min * 60) + this.m_sec;
            if (t_b > t_a) {
                return 1;
            }
            if (t_a > t_b) {
                return -1;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Left-pads with zeros to at least t_n characters, and longer values are left whole: (7, 2)
     * gives 07 and (123, 2) gives 123.
     */
    public static String m_addZeros(int t_v, int t_n) {
        String t_s = String.valueOf(t_v);
        while (t_s.length() < t_n) {
            t_s = "0" + t_s;
        }
        return t_s;
    }

    public final String p_getTime() {
        return m_addZeros(this.m_hour, 2) + ":" + m_addZeros(this.m_min, 2) + ":" + m_addZeros(this.m_sec, 2);
    }

    /**
     * Carries one minute when seconds reach 60 and one hour when minutes reach 60, so 00:59:59
     * plus 1 gives 01:00:00; hours have no upper bound.
     */
    public final int p_addSeconds(int t_s) {
        this.m_sec += t_s;
        if (this.m_sec >= 60) {
            this.m_sec -= 60;
            this.m_min++;
            if (this.m_min >= 60) {
                this.m_min -= 60;
                this.m_hour++;
            }
        }
        return 0;
    }
}
