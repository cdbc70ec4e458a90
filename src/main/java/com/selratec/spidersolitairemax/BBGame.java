/*
 * Holds the current game in a static field, along with the delegate that receives every callback,
 * the update rate and the started and suspended flags. Lifecycle and input methods check those
 * flags and pass on through Call. Subclasses supply device size, state storage, file access and
 * EndGame.
 */
package com.selratec.spidersolitairemax;

import android.os.SystemClock;
import java.io.InputStream;

/**
 * Every call into the game goes through Call: bb_std_lang.error("") ends the app quietly
 * (EndGame), any other error is thrown on. A game replaced by a newer one calls nothing.
 */
abstract class BBGame{
	static BBGame _game;
	c_GameDelegate _delegate;
	int _updateRate;
	boolean _started;
	boolean _suspended;

	BBGame(){
		_game=this;
	}
	static BBGame Game(){
		return _game;
	}
	void SetDelegate(c_GameDelegate d){
		_delegate=d;
	}
	int Millisecs(){
		// The int cast wraps after about 24.8 days of uptime.
		return (int)SystemClock.uptimeMillis();
	}
	void SetUpdateRate(int hz){
		_updateRate=hz;
	}
	abstract int GetDeviceWidth();
	abstract int GetDeviceHeight();
	BBDisplayMode[] GetDisplayModes(){
		return new BBDisplayMode[0];
	}
	BBDisplayMode GetDesktopMode(){
		return null;
	}
	abstract String LoadState();
	abstract void SaveState(String state);
	abstract InputStream OpenInputStream(String path);
	abstract String PathToFilePath(String path);
	String LoadString(String path){
		InputStream in=OpenInputStream(path);
		// A missing file or a read error returns the same empty string as an empty file.
		if(in==null) return "";
		try(InputStream src=in){
			return new String(src.readAllBytes(),"UTF-8");
		}catch(java.io.IOException ex){
			return "";
		}
	}
	abstract void EndGame();

	void Call(Runnable r){
		if(_game!=this) return;
		try{
			r.run();
		}catch(RuntimeException ex){
			// A null message is not equal to the empty string, so it is rethrown.
			if(!"".equals(ex.getMessage())) throw ex;
			EndGame();
		}
	}
	void StartGame(){
		_started=true;
		Call(()->_delegate.StartGame());
	}
	void UpdateGame(){
		if(_started && !_suspended) Call(()->_delegate.UpdateGame());
	}
	void RenderGame(){
		// Rendering, unlike updating, does not check _suspended.
		if(_started) Call(()->_delegate.RenderGame());
	}
	void SuspendGame(){
		// Repeated calls collapse, e.g. two suspends in a row reach the delegate once.
		if(!_started || _suspended) return;
		_suspended=true;
		Call(()->_delegate.SuspendGame());
	}
	void ResumeGame(){
		if(!_started || !_suspended) return;
		_suspended=false;
		Call(()->_delegate.ResumeGame());
	}
	void BackPressed(){
		if(_started) Call(()->_delegate.BackPressed());
	}
	void CloseGame(){
		if(_started) Call(()->_delegate.CloseGame());
	}
	void KeyEvent(int event,int key){
		if(_started) Call(()->_delegate.KeyEvent(event,key));
	}
	void TouchEvent(int event,int id,float x,float y){
		if(_started) Call(()->_delegate.TouchEvent(event,id,x,y));
	}
}
