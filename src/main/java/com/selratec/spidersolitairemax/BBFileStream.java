package com.selratec.spidersolitairemax;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/**
 * A file opened through BBGame's path mapping: "r" reads, "w" creates or truncates, "u" reads and
 * writes an existing file.
 */
class BBFileStream{
	RandomAccessFile _file;

	boolean Open(String path,String mode){
		if(_file!=null) return false;
		String fpath=BBGame.Game().PathToFilePath(path);
		if(fpath==null) return false;
		File f=new File(fpath);
		try{
			if(mode.equals("r")){
				if(!f.isFile()) return false;
				_file=new RandomAccessFile(f,"r");
			}else if(mode.equals("w")){
				File dir=f.getParentFile();
				if(dir!=null && !dir.exists()) dir.mkdirs();
				_file=new RandomAccessFile(f,"rw");
				_file.setLength(0);
			}else if(mode.equals("u")){
				if(!f.isFile()) return false;
				_file=new RandomAccessFile(f,"rw");
			}else{
				return false;
			}
			return true;
		}catch(IOException ex){
			Close();
			return false;
		}
	}
	void Close(){
		if(_file==null) return;
		try{
			_file.close();
		}catch(IOException ex){
		}
		_file=null;
	}
	int Length(){
		try{
			return (int)_file.length();
		}catch(IOException ex){
			return 0;
		}
	}
	int Seek(int position){
		try{
			_file.seek(position);
			return (int)_file.getFilePointer();
		}catch(IOException ex){
			return 0;
		}
	}
	/**
	 * Returns the number of bytes read, 0 at the end of the file or on an error.
	 */
	int Read(c_DataBuffer buffer,int offset,int count){
		if(count>buffer.Length()-offset) count=buffer.Length()-offset;
		if(count<=0) return 0;
		try{
			byte[] bytes=new byte[count];
			int n=_file.read(bytes,0,count);
			if(n<=0) return 0;
			ByteBuffer dst=buffer._data.duplicate();
			dst.position(offset);
			dst.put(bytes,0,n);
			return n;
		}catch(IOException ex){
			return 0;
		}
	}
	/**
	 * Returns the number of bytes written, 0 on an error.
	 */
	int Write(c_DataBuffer buffer,int offset,int count){
		if(count>buffer.Length()-offset) count=buffer.Length()-offset;
		if(count<=0) return 0;
		try{
			byte[] bytes=new byte[count];
			ByteBuffer src=buffer._data.duplicate();
			src.position(offset);
			src.get(bytes,0,count);
			_file.write(bytes,0,count);
			return count;
		}catch(IOException ex){
			return 0;
		}
	}
}
