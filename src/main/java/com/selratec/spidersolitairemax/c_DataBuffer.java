/*
 * Extends BBDataBuffer with a constructor that calls bb_std_lang.error when allocation fails, and
 * with a byte-by-byte copy into another buffer.
 */
package com.selratec.spidersolitairemax;

class c_DataBuffer extends BBDataBuffer {
    public final c_DataBuffer m_DataBuffer_new(int length, boolean direct) {
        if (!_New(length, direct)) {
            bb_std_lang.error("Allocate DataBuffer failed");
        }
        return this;
    }

    public final c_DataBuffer m_DataBuffer_new2() {
        return this;
    }

    /**
     * count is first clipped to the end of both the source and the target buffer. The copy runs
     * forward when dst_addr <= src and backward otherwise, so overlapping ranges in one buffer
     * copy correctly. For example, src 0, dst 2, count 4 copies bytes 3 down to 0, so no byte is
     * overwritten before it is read.
     */
    public final void p_CopyBytes(int src, c_DataBuffer dst, int dst_addr, int count) {
        if (src + count > Length()) {
            count = Length() - src;
        }
        if (dst_addr + count > dst.Length()) {
            count = dst.Length() - dst_addr;
        }
        if (dst_addr <= src) {
            for (int i = 0; i < count; i++) {
                dst.PokeByte(dst_addr + i, PeekByte(src + i));
            }
        } else {
            for (int i2 = count - 1; i2 >= 0; i2--) {
                dst.PokeByte(dst_addr + i2, PeekByte(src + i2));
            }
        }
    }
}
