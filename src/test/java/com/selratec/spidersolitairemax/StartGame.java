/*
 * Plays the ';'-separated steps from the play system property on a fresh game, runs the game for
 * 1000 time units after each step, then saves a screenshot to the path in shot. Each step is a
 * keyword followed by whitespace-separated numbers.
 */
package com.selratec.spidersolitairemax;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: runs the game, plays the steps of -Dplay and writes a screenshot. */
@RunWith(RobolectricTestRunner.class)
public class StartGame{
	@Test
	public void play() throws Exception{
		Play p=new Play().ready();
		// An unset property gives one empty step, which case "" skips.
		for(String step:System.getProperty("play","").split(";")){
			String[] a=step.trim().split("\\s+");
			switch(a[0]){
				case "tap": p.tap(Float.parseFloat(a[1]),Float.parseFloat(a[2])); break;
				case "drag": p.drag(Float.parseFloat(a[1]),Float.parseFloat(a[2]),Float.parseFloat(a[3]),Float.parseFloat(a[4])); break;
				case "wait": p.run(Integer.parseInt(a[1])); break;
				case "back": p.back(); break;
				case "pause": p.pause(); break;
				case "resume": p.resume(); break;
				case "restart": p.restart(); break;
				case "escape": p.key(android.view.KeyEvent.KEYCODE_ESCAPE); break;
				case "": break;
				// A misspelled keyword fails the run. A missing argument throws from the a[]
				// index, and a malformed number throws from parsing.
				default: throw new IllegalArgumentException("unknown step: "+step);
			}
			p.run(1000);
		}
		String shot=System.getProperty("shot","target/screen.png");
		p.shot(shot);
		System.out.println("screenshot: "+shot);
	}
}
