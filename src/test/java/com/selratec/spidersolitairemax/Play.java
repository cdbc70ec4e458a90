package com.selratec.spidersolitairemax;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import static org.robolectric.Shadows.shadowOf;

/** Runs AndroidGame under Robolectric and plays it like a finger: the tests' and the runner's helper. */
class Play{
	ActivityController<AndroidGame> controller;

	Play start(){
		controller=Robolectric.buildActivity(AndroidGame.class).setup();
		return this;
	}
	AndroidGame activity(){
		return controller.get();
	}
	AndroidGame.GameView view(){
		return (AndroidGame.GameView)activity().findViewById(R.id.gameView);
	}
	SpiderScreen screen(){
		return SpiderScreen.getScreen();
	}
	Play run(int ms){
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		return this;
	}
	/** Runs until SpiderScreen is in the given state, at most 20 s of game time. */
	Play until(int state){
		for(int i=0;i<400 && (screen()==null || screen().state!=state);i++) run(50);
		if(screen()==null || screen().state!=state) throw new AssertionError("state "+(screen()==null?"none":screen().state)+", not "+state);
		return this;
	}
	/** Starts the game and waits until the first deal is on the table and play begins. */
	Play ready(){
		return start().until(0);
	}
	/** The board as text: each column's ids with face down (+) or up (-), then the stock's ids. */
	String board(){
		StringBuilder b=new StringBuilder();
		for(int i=0;i<SpiderScreen.NUM_COLUMNS;i++){
			for(CardEnumerator e=screen().column[i].objectEnumerator();e.hasNext();){
				Card c=e.nextObject();
				b.append(c.id).append(c.flipped!=0?'+':'-');
			}
			b.append('|');
		}
		for(CardEnumerator e=screen().stock.objectEnumerator();e.hasNext();) b.append(e.nextObject().id).append(',');
		return b.toString();
	}
	/** Puts face-up cards with these ids at the bottom of column col, chained like a deal. */
	void put(int col,int... ids){
		SpiderScreen s=screen();
		for(int id:ids){
			Card c=new Card().initCard(id,s.getColumnX(col),SpiderScreen.TOP,0);
			if(!s.column[col].isEmpty()) s.column[col].last().nextCard=c;
			s.column[col].addLast(c);
		}
	}
	void clearColumns(){
		for(int i=0;i<SpiderScreen.NUM_COLUMNS;i++) screen().column[i].clear();
	}
	void touch(int action,float x,float y){
		long now=SystemClock.uptimeMillis();
		MotionEvent e=MotionEvent.obtain(now,now,action,x,y,0);
		view().dispatchTouchEvent(e);
		e.recycle();
	}
	Play tap(float x,float y){
		touch(MotionEvent.ACTION_DOWN,x,y);
		run(50);
		touch(MotionEvent.ACTION_UP,x,y);
		return run(50);
	}
	/** A drag up to the lift, which the next tick sees. */
	void dragUntilLift(float x1,float y1,float x2,float y2){
		touch(MotionEvent.ACTION_DOWN,x1,y1);
		run(50);
		for(int i=1;i<=10;i++){
			touch(MotionEvent.ACTION_MOVE,x1+(x2-x1)*i/10,y1+(y2-y1)*i/10);
			run(50);
		}
		touch(MotionEvent.ACTION_UP,x2,y2);
	}
	Play drag(float x1,float y1,float x2,float y2){
		dragUntilLift(x1,y1,x2,y2);
		return run(50);
	}
	Play key(int code){
		activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,code));
		run(50);
		activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,code));
		return run(50);
	}
	Play back(){
		activity().onBackPressed();
		return run(50);
	}
	Play pause(){
		controller.pause().stop();
		return this;
	}
	Play resume(){
		controller.restart().start().resume();
		return this;
	}
	/** The user leaves the app for good and starts it again. */
	Play restart(){
		activity().finish();
		controller.pause().stop().destroy();
		return start();
	}
	void shot(String path) throws IOException{
		Bitmap b=Bitmap.createBitmap(view().getWidth(),view().getHeight(),Bitmap.Config.ARGB_8888);
		view().draw(new Canvas(b));
		try(FileOutputStream out=new FileOutputStream(path)){
			b.compress(Bitmap.CompressFormat.PNG,100,out);
		}
	}
}
