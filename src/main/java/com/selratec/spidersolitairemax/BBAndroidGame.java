package com.selratec.spidersolitairemax;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Once started, a main-looper Handler ticks at the update rate: update, then render into the
 * view's frame Bitmap and invalidate the view, whose onDraw shows that frame. Rendering in the tick
 * keeps one render per update even where the view is never drawn (Robolectric). Pause stops the
 * ticks, resume starts them again.
 */
class BBAndroidGame extends BBGame{
	/**
	 * Last constructed instance; GameView.onTouchEvent uses it to route touches.
	 */
	static BBAndroidGame _androidGame;
	AndroidGame _activity;
	AndroidGame.GameView _view;
	Handler _handler=new Handler(Looper.getMainLooper());
	Runnable _tick=new Runnable(){
		public void run(){
			Tick();
		}
	};
	boolean _ticking;

	BBAndroidGame(AndroidGame activity,AndroidGame.GameView view){
		_androidGame=this;
		_activity=activity;
		_view=view;
	}
	static BBAndroidGame AndroidGame(){
		return _androidGame;
	}
	android.app.Activity GetActivity(){
		return _activity;
	}
	int GetDeviceWidth(){
		return _view.getWidth();
	}
	int GetDeviceHeight(){
		return _view.getHeight();
	}
	String LoadState(){
		return _activity.getSharedPreferences("monkeystate",Context.MODE_PRIVATE).getString("state","");
	}
	void SaveState(String state){
		_activity.getSharedPreferences("monkeystate",Context.MODE_PRIVATE).edit().putString("state",state).commit();
	}
	InputStream OpenInputStream(String path){
		try{
			if(path.startsWith("monkey://data/")) return _activity.getAssets().open("monkey/"+path.substring(14));
			String file=PathToFilePath(path);
			if(file!=null) return new FileInputStream(file);
		}catch(IOException ex){
		}
		return null;
	}
	String PathToFilePath(String path){
		if(!path.startsWith("monkey://internal/")) return null;
		return new File(_activity.getFilesDir(),path.substring(18)).getAbsolutePath();
	}
	void EndGame(){
		StopTicking();
		if(!_activity.isFinishing()) _activity.finish();
	}
	void SetUpdateRate(int hz){
		super.SetUpdateRate(hz);
		if(_ticking){
			StopTicking();
			StartTicking();
		}
	}
	void StartGame(){
		super.StartGame();
		StartTicking();
	}
	void SuspendGame(){
		StopTicking();
		super.SuspendGame();
	}
	void ResumeGame(){
		super.ResumeGame();
		StartTicking();
	}
	void StartTicking(){
		// _ticking keeps a second tick from being posted; at 60 Hz the delay is 1000/60, which is
		// 16 ms by integer division.
		if(_ticking || !_started || _updateRate<=0 || _activity.isFinishing()) return;
		_ticking=true;
		_handler.postDelayed(_tick,1000/_updateRate);
	}
	void StopTicking(){
		_ticking=false;
		_handler.removeCallbacks(_tick);
	}
	void Tick(){
		if(!_ticking) return;
		UpdateGame();
		// UpdateGame may end the game, which clears _ticking, so rendering and reposting are
		// checked again.
		if(_ticking) RenderFrame();
		if(_ticking) _handler.postDelayed(_tick,1000/_updateRate);
	}
	void RenderFrame(){
		Canvas canvas=_view.GetFrameCanvas();
		if(canvas==null) return;
		// Points the graphics device at this frame's Canvas before the delegate draws.
		if(bb_graphics.g_device!=null) bb_graphics.g_device.SetCanvas(canvas);
		RenderGame();
		_view.invalidate();
	}
}
