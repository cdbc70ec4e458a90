/*
 * Robolectric tests that drive the whole app through Play taps, keys and lifecycle calls, then
 * check the screen state, static game fields and the files written to internal storage.
 * Coordinates are device pixels aimed at menu rows and buttons. Each test builds a fresh Play, and
 * several restart the activity to check that saved data comes back.
 */
package com.selratec.spidersolitairemax;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 9 to 17 of JOBS.md, each driven through AndroidGame like a user. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest{
	/**
	 * Reads a file from the files directory as little-endian 32-bit ints; a trailing partial int
	 * is dropped.
	 */
	private static int[] ints(Play p,String name) throws IOException{
		ByteBuffer b=ByteBuffer.wrap(Files.readAllBytes(new File(p.activity().getFilesDir(),name).toPath())).order(ByteOrder.LITTLE_ENDIAN);
		int[] r=new int[b.remaining()/4];
		b.asIntBuffer().get(r);
		return r;
	}
	private static int seconds(){
		return c_Clock.m_time.m_hour*3600+c_Clock.m_time.m_min*60+c_Clock.m_time.m_sec;
	}
	/** No deal reaches a win quickly: column 0 gets K..2 of one suit, column 1 the ace, which the user taps. */
	private static void win(Play p){
		p.clearColumns();
		p.screen().stock.clear();
		p.put(0,12,11,10,9,8,7,6,5,4,3,2,1);
		p.put(1,0);
		p.run(100).tap(p.screen().getColumnX(1),SpiderScreen.TOP).until(6);
	}

	@Test
	public void job09_win() throws IOException{
		Play p=new Play().ready().back();
		// The first savegame int is 1 while a game is stored and 0 once the win has cleared it.
		assertEquals(1,ints(p,"savegame.dat")[0]);
		assertEquals(0,SpiderScreen.admob.shown);
		win(p);
		p.run(1000);
		assertEquals(6,p.screen().state);
		assertTrue(c_CardRain.m_rectAlpha>0.9f);
		assertEquals(1,c_Summary.m_wins[1]);
		assertEquals(0,ints(p,"savegame.dat")[0]);
		assertEquals(1,SpiderScreen.admob.shown);
	}

	@Test
	public void job10_menuAndNewGame(){
		Play p=new Play().ready();
		SpiderScreen s=p.screen();
		String before=p.board();
		// A tap at the top opens the menu (state 2, y -1), and the row at 195 closes it (state 0,
		// y -175).
		p.tap(400,20).run(1000);
		assertEquals(2,c_Menu.m_state);
		assertEquals(-1f,c_Menu.m_y,0.01f);
		p.tap(400,195).run(1000);
		assertEquals(0,c_Menu.m_state);
		assertEquals(-175f,c_Menu.m_y,0.01f);
		p.tap(400,20).run(1000).tap(400,35);
		assertEquals(4,s.state);
		p.until(5).until(0);
		assertNotEquals(before,p.board());
		assertEquals(0,c_Menu.m_state);
		assertEquals(2,c_Summary.m_games[1]);
	}

	@Test
	public void job11_options() throws IOException{
		Play p=new Play().ready();
		SpiderScreen s=p.screen();
		p.tap(400,20).run(1000).tap(400,120).run(1000);
		assertEquals(2,c_GameOptions.m_state);
		// Two taps on the language row reach Portuguese, and a third returns to English.
		p.tap(400,172).tap(400,172);
		assertEquals("Desfazer",s.btnUndo.text);
		assertEquals("Novo jogo",c_Texts.m_messages[0]);
		p.tap(400,172);
		assertEquals("Undo",s.btnUndo.text);
		p.tap(400,217);
		assertEquals(0f,Float.parseFloat(p.activity().getSharedPreferences("monkeystate",0).getString("state","").split(",")[1]),0f);
		// Option changes are not written until the screen is left with the tap at 544,125.
		p.tap(400,262).tap(400,307);
		assertFalse(new File(p.activity().getFilesDir(),"options.dat").exists());
		p.tap(544,125).run(1000);
		assertArrayEquals(new int[]{1,1,2,-1},ints(p,"options.dat"));
		p.tap(400,35).until(4).until(0);
		// The new game follows the changed options: 7 columns, 2 suits and 24 cards left in the
		// stock.
		assertEquals(7,SpiderScreen.NUM_COLUMNS);
		assertEquals(2,s.numSuits);
		assertEquals(24,s.stock.count());
	}

	@Test
	public void job12_themes() throws IOException{
		Play p=new Play().ready();
		p.tap(400,20).run(1000).tap(400,165).run(1000);
		assertEquals(2,c_ThemeSelector.m_state);
		p.tap(506,170).tap(448,243).tap(418,305);
		assertEquals(3,Card.cardset);
		assertEquals(2,Card.backset);
		assertEquals(164f,c_ThemeSelector.m_targetR,0f);
		assertArrayEquals(new int[]{3,2,3},ints(p,"theme.dat"));
		// Theme choices survive a full restart through theme.dat.
		p.restart().until(0);
		assertEquals(3,Card.cardset);
		assertEquals(2,Card.backset);
		assertEquals(3,c_ThemeSelector.m_selColor);
	}

	@Test
	public void job13_saveAndResume(){
		Play p=new Play().ready();
		p.tap(45,190).run(3000).back();
		SpiderScreen s=p.screen();
		String board=p.board();
		int moves=s.moves,score=s.score,undo=c_Undo.m_moves.p_Length2();
		String time=c_Clock.m_getTime();
		assertEquals(1,moves);
		// State 12 is reached on resume, with the board, counters, undo list and clock as they
		// were saved.
		p.restart().until(12);
		s=p.screen();
		assertEquals(board,p.board());
		assertEquals(moves,s.moves);
		assertEquals(score,s.score);
		assertEquals(undo,c_Undo.m_moves.p_Length2());
		assertEquals(time,c_Clock.m_getTime());
		p.until(0).tap(30,15).run(500);
		assertEquals(0,s.moves);
		assertEquals(500,s.score);
	}

	@Test
	public void job14_statistics() throws IOException{
		Play p=new Play().ready().run(3000);
		win(p);
		int[] f=ints(p,"sumspider.dat");
		c_Time t=c_Clock.m_time;
		assertTrue(seconds()>=3);
		// Score 599 is the 500 start, minus 1 for the single move, plus 100 for the completed run;
		// slots 24 to 31 hold values this win leaves untouched.
		assertArrayEquals(new int[]{599,t.m_hour,t.m_min,t.m_sec,1,599,1,1},Arrays.copyOfRange(f,16,24));
		assertArrayEquals(new int[]{-1,999,0,0,9999,0,0,0},Arrays.copyOfRange(f,24,32));
		p.restart().until(0);
		assertEquals(2,c_Summary.m_games[1]);
		assertEquals(1,c_Summary.m_wins[1]);
		assertEquals(599,c_Summary.m_bestScore[1]);
		assertEquals(1,c_Summary.m_bestMoves[1]);
	}

	@Test
	public void job15_pause(){
		Play p=new Play().ready().run(2500);
		int t0=seconds();
		// Ten seconds paused add nothing to the clock; after resume, 3.2 s adds 3.
		p.pause().run(10000);
		assertEquals(0,c_Clock.m_active);
		p.resume();
		assertEquals(t0,seconds());
		p.run(3200);
		assertEquals(t0+3,seconds());
	}

	@Test
	public void job16_quit(){
		Play p=new Play().ready();
		assertFalse(p.activity().isFinishing());
		p.key(KeyEvent.KEYCODE_ESCAPE);
		assertTrue(p.activity().isFinishing());
	}

	@Test
	@Config(qualifiers="+pt")
	public void job17_portugueseDevice(){
		Play p=new Play().ready();
		assertEquals("Novo jogo",c_Texts.m_messages[0]);
		assertEquals("Desfazer",p.screen().btnUndo.text);
	}
}
