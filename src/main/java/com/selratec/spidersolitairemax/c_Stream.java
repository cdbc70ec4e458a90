/*
 * Abstract byte stream whose subclasses supply p_Read, p_Write and p_Close, with blocking helpers
 * built on those three. p_ReadAll and p_WriteAll loop until the whole count has moved, and throw a
 * read or write error holding this stream when a call moves nothing. p_ReadAll2 instead drains the
 * stream to its end. The int and float helpers pass their four bytes through one static scratch
 * buffer.
 */
package com.selratec.spidersolitairemax;

abstract class c_Stream extends Object{
    public final c_Stream m_Stream_new(){
        return this;
    }
    abstract public void p_Close();
    
    abstract public int p_Read(c_DataBuffer t_buffer,int t_offset,int t_count);
    
    public final void p_ReadError(){
        throw new c_StreamReadError().m_StreamReadError_new(this);
    }
    
    /**
     * Short reads are retried from the advanced offset: a count of 10 met by reads of 6 and then 4
     * ends after two calls, but any read returning 0 or less throws.
     */
    public final void p_ReadAll(c_DataBuffer t_buffer,int t_offset,int t_count){
        while(t_count>0){
            int t_n=p_Read(t_buffer,t_offset,t_count);
            if(t_n<=0){
                p_ReadError();
            }
            t_offset+=t_n;
            t_count-=t_n;
        }
    }
    /**
     * Gathers 4096-byte chunks until a read returns 0 or less, which ends it without error, then
     * copies them into one buffer of the exact total. For example, 10000 bytes give two full
     * chunks plus a 1808-byte tail.
     */
    public final c_DataBuffer p_ReadAll2(){
        c_Stack2 t_bufs=new c_Stack2().m_Stack_new();
        c_DataBuffer t_buf=new c_DataBuffer().m_DataBuffer_new(4096,false);
        int t_off=0;
        int t_len=0;
        while(true){
            int t_n=p_Read(t_buf,t_off,4096-t_off);
            if(t_n<=0){
                break;
            }
            t_off+=t_n;
            t_len+=t_n;
            if(t_off==4096){
                t_off=0;
                t_bufs.p_Push4(t_buf);
                t_buf=new c_DataBuffer().m_DataBuffer_new(4096,false);
            }
        }
        c_DataBuffer t_data=new c_DataBuffer().m_DataBuffer_new(t_len,false);
        t_off=0;
        c_Enumerator t_=t_bufs.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_DataBuffer t_tbuf=t_.p_NextObject();
            t_tbuf.p_CopyBytes(0,t_data,t_off,4096);
            t_tbuf.Discard();
            t_off+=4096;
        }
        t_buf.p_CopyBytes(0,t_data,t_off,t_len-t_off);
        t_buf.Discard();
        return t_data;
    }
    /**
     * Static, so every stream shares it, and each int or float call overwrites the bytes of the
     * previous one.
     */
    static c_DataBuffer m__tmp;
    public final int p_ReadInt(){
        p_ReadAll(m__tmp,0,4);
        return m__tmp.PeekInt(0);
    }
    public final float p_ReadFloat(){
        p_ReadAll(m__tmp,0,4);
        return m__tmp.PeekFloat(0);
    }
    abstract public int p_Write(c_DataBuffer t_buffer,int t_offset,int t_count);
    
    public final void p_WriteError(){
        throw new c_StreamWriteError().m_StreamWriteError_new(this);
    }
    
    public final void p_WriteAll(c_DataBuffer t_buffer,int t_offset,int t_count){
        while(t_count>0){
            int t_n=p_Write(t_buffer,t_offset,t_count);
            if(t_n<=0){
                p_WriteError();
            }
            t_offset+=t_n;
            t_count-=t_n;
        }
    }
    public final void p_WriteInt(int t_value){
        m__tmp.PokeInt(0,t_value);
        p_WriteAll(m__tmp,0,4);
    }
    public final void p_WriteFloat(float t_value){
        m__tmp.PokeFloat(0,t_value);
        p_WriteAll(m__tmp,0,4);
    }
}
