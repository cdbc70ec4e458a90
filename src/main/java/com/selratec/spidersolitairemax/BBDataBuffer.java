/*
 * Peek and Poke use absolute offsets, so the buffer's position never moves and an out-of-range
 * offset throws from ByteBuffer.
 */
package com.selratec.spidersolitairemax;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Fixed-size byte buffer addressed by byte offset; multi-byte values are little-endian.
 */
class BBDataBuffer{
	ByteBuffer _data;
	int _length;

	boolean _New(int length,boolean direct){
		if(length<0) return false;
		try{
			_data=direct ? ByteBuffer.allocateDirect(length) : ByteBuffer.allocate(length);
		}catch(OutOfMemoryError ex){
			_data=null;
			_length=0;
			return false;
		}
		_data.order(ByteOrder.LITTLE_ENDIAN);
		_length=length;
		return true;
	}
	int Length(){
		return _length;
	}
	void Discard(){
		_data=null;
		_length=0;
	}
	int PeekByte(int addr){
		// The byte is signed, so a stored 200 reads back as -56.
		return _data.get(addr);
	}
	void PokeByte(int addr,int value){
		_data.put(addr,(byte)value);
	}
	int PeekInt(int addr){
		return _data.getInt(addr);
	}
	void PokeInt(int addr,int value){
		_data.putInt(addr,value);
	}
	float PeekFloat(int addr){
		return _data.getFloat(addr);
	}
	void PokeFloat(int addr,float value){
		_data.putFloat(addr,value);
	}
}
