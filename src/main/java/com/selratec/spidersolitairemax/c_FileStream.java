/*
 * Adapts a BBFileStream to the c_Stream interface. m_OpenStream opens the file and handles append
 * mode. m_FileStream_new calls bb_std_lang.error if the file cannot be opened, while the static
 * m_Open returns null instead. Read and write are passed straight to the wrapped stream. p_Close
 * drops the reference after closing, so a second close does nothing.
 */
package com.selratec.spidersolitairemax;

class c_FileStream extends c_Stream {
    BBFileStream m__stream = null;

    public static BBFileStream m_OpenStream(String p_path, String p_mode) {
        BBFileStream t_stream = new BBFileStream();
        String fmode = p_mode;
        // Append is opened as "u" and then seeked to the current length, so writes land after the
        // existing content.
        if (fmode.compareTo("a") == 0) {
            fmode = "u";
        }
        if (!t_stream.Open(p_path, fmode)) {
            // A failed Open yields null, and callers decide whether that is an error.
            t_stream = null;
        } else {
            if (p_mode.compareTo("a") == 0) {
                t_stream.Seek(t_stream.Length());
            }
        }
        return t_stream;
    }

    public final c_FileStream m_FileStream_new(String p_path, String p_mode) {
        super.m_Stream_new();
        this.m__stream = m_OpenStream(p_path, p_mode);
        if (this.m__stream == null) {
            bb_std_lang.error("Failed to open stream");
        }
        return this;
    }

    public final c_FileStream m_FileStream_new2(BBFileStream p_stream) {
        super.m_Stream_new();
        this.m__stream = p_stream;
        return this;
    }

    public final c_FileStream m_FileStream_new3() {
        super.m_Stream_new();
        return this;
    }

    public static c_FileStream m_Open(String p_path, String p_mode) {
        BBFileStream t_stream = m_OpenStream(p_path, p_mode);
        if (t_stream != null) {
            return new c_FileStream().m_FileStream_new2(t_stream);
        }
        return null;
    }

    @Override
    public final void p_Close() {
        if (this.m__stream != null) {
            this.m__stream.Close();
            this.m__stream = null;
        }
    }

    @Override
    public final int p_Read(c_DataBuffer p_buffer, int p_offset, int p_count) {
        return this.m__stream.Read(p_buffer, p_offset, p_count);
    }

    @Override
    public final int p_Write(c_DataBuffer p_buffer, int p_offset, int p_count) {
        return this.m__stream.Write(p_buffer, p_offset, p_count);
    }

}
