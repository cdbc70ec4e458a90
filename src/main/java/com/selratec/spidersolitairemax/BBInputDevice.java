package com.selratec.spidersolitairemax;

import android.view.KeyEvent;

/**
 * Key state by Monkey key code; finger 0 is mouse button 0 (KEY_LMB). A key pressed and released
 * between two updates still reads as down during the next update, so quick taps are not lost.
 */
class BBInputDevice{
	static final int KEY_LMB=1;
	boolean[] _down=new boolean[512];
	int[] _hits=new int[512];
	float _touchX,_touchY;

	static int KeyFromAndroid(int keyCode){
		if(keyCode>=KeyEvent.KEYCODE_A && keyCode<=KeyEvent.KEYCODE_Z) return 65+keyCode-KeyEvent.KEYCODE_A;
		switch(keyCode){
		case KeyEvent.KEYCODE_ESCAPE: return 27;
		case KeyEvent.KEYCODE_SHIFT_LEFT: case KeyEvent.KEYCODE_SHIFT_RIGHT: return 16;
		case KeyEvent.KEYCODE_CTRL_LEFT: case KeyEvent.KEYCODE_CTRL_RIGHT: return 17;
		}
		return 0;
	}
	void KeyEvent(int event,int key){
		if(key<=0 || key>=_down.length) return;
		if(event==BBGameEvent.KeyDown){
			if(!_down[key]){
				_down[key]=true;
				_hits[key]+=1;
			}
		}else if(event==BBGameEvent.KeyUp){
			_down[key]=false;
		}
	}
	void TouchEvent(int event,int id,float x,float y){
		if(id!=0) return;
		_touchX=x;
		_touchY=y;
		if(event==BBGameEvent.TouchDown){
			KeyEvent(BBGameEvent.KeyDown,KEY_LMB);
		}else if(event==BBGameEvent.TouchUp){
			KeyEvent(BBGameEvent.KeyUp,KEY_LMB);
		}
	}
	void EndUpdate(){
		java.util.Arrays.fill(_hits,0);
	}
	int KeyDown(int key){
		if(key<=0 || key>=_down.length) return 0;
		return _down[key] || _hits[key]>0 ? 1 : 0;
	}
	int KeyHit(int key){
		if(key<=0 || key>=_down.length) return 0;
		return _hits[key];
	}
	float TouchX(){
		return _touchX;
	}
	float TouchY(){
		return _touchY;
	}
}
