/*
 * Hosts the game in an Android activity. onCreate wraps the layout's GameView in a BBMonkeyGame,
 * runs GameBootstrap's bbInit and bbMain, then starts the game. Later lifecycle callbacks forward
 * to suspend, resume, back and close, and keys and touches become BBGameEvent calls. GameView
 * keeps the frame Bitmap that the game renders into and reports only pointer id 0 as touch input.
 */
package com.selratec.spidersolitairemax;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class AndroidGame extends Activity{
	BBAndroidGame _game;

	/**
	 * Frames are rendered by the game's tick into a Bitmap of the view's size (GetFrameCanvas);
	 * onDraw shows the last one.
	 */
	public static class GameView extends View{
		Bitmap _frame;
		Canvas _frameCanvas;

		public GameView(Context context){
			super(context);
		}
		public GameView(Context context,AttributeSet attrs){
			super(context,attrs);
		}
		Canvas GetFrameCanvas(){
			int w=getWidth(),h=getHeight();
			// Before layout the size is 0, so this returns null and callers such as RenderFrame
			// skip the frame.
			if(w<=0 || h<=0) return null;
			// A new Bitmap is made only when the size changes, e.g. on rotation from 1080x1920 to
			// 1920x1080; otherwise the same Canvas is returned.
			if(_frame==null || _frame.getWidth()!=w || _frame.getHeight()!=h){
				_frame=Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888);
				_frameCanvas=new Canvas(_frame);
			}
			return _frameCanvas;
		}
		@Override
		protected void onDraw(Canvas canvas){
			if(_frame!=null) canvas.drawBitmap(_frame,0,0,null);
		}
		@Override
		public boolean onTouchEvent(MotionEvent e){
			BBAndroidGame game=BBAndroidGame.AndroidGame();
			// Drops touches when no game exists or when the current game is bound to another view.
			if(game==null || game._view!=this) return false;
			int action=e.getActionMasked();
			int index=e.getActionIndex();
			if(action==MotionEvent.ACTION_DOWN || action==MotionEvent.ACTION_POINTER_DOWN){
				if(e.getPointerId(index)==0) game.TouchEvent(BBGameEvent.TouchDown,0,e.getX(index),e.getY(index));
			}else if(action==MotionEvent.ACTION_UP || action==MotionEvent.ACTION_POINTER_UP || action==MotionEvent.ACTION_CANCEL){
				if(e.getPointerId(index)==0) game.TouchEvent(BBGameEvent.TouchUp,0,e.getX(index),e.getY(index));
			}else if(action==MotionEvent.ACTION_MOVE){
				// findPointerIndex gives -1 when pointer 0 is not down, and then no move is sent.
				int i=e.findPointerIndex(0);
				if(i>=0) game.TouchEvent(BBGameEvent.TouchMove,0,e.getX(i),e.getY(i));
			}
			return true;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		GameView view=(GameView)findViewById(R.id.gameView);
		_game=new BBMonkeyGame(this,view);
		// bbInit reads BBGame.Game(), so it must follow the constructor above and come before
		// bbMain.
		GameBootstrap.bbInit();
		GameBootstrap.bbMain();
		_game.StartGame();
	}
	@Override
	protected void onPause(){
		super.onPause();
		_game.SuspendGame();
	}
	@Override
	protected void onResume(){
		super.onResume();
		_game.ResumeGame();
	}
	@Override
	public void onBackPressed(){
		_game.BackPressed();
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		int key=BBInputDevice.KeyFromAndroid(keyCode);
		if(key==0) return super.onKeyDown(keyCode,event);
		_game.KeyEvent(BBGameEvent.KeyDown,key);
		return true;
	}
	@Override
	public boolean onKeyUp(int keyCode,KeyEvent event){
		int key=BBInputDevice.KeyFromAndroid(keyCode);
		if(key==0) return super.onKeyUp(keyCode,event);
		_game.KeyEvent(BBGameEvent.KeyUp,key);
		return true;
	}
	@Override
	protected void onDestroy(){
		_game.StopTicking();
		// CloseGame runs only when the activity is truly finishing, not when it is recreated after
		// a configuration change.
		if(isFinishing()) _game.CloseGame();
		super.onDestroy();
	}
}
