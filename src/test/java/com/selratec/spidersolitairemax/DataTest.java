/*
 * Robolectric tests that call the game's static data classes directly, with a running game from
 * Play supplying the services they need. They cover texts and language choice, the config state
 * string, time and the clock, statistics, the save, options and theme files, streams, data paths,
 * tap versus drag and the options rows. The default locale is restored after each test.
 */
package com.selratec.spidersolitairemax;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Texts, config, time, statistics, the saved files, streams, paths, the mouse and the options rows. */
@RunWith(RobolectricTestRunner.class)
public class DataTest{
	Play p;
	final Locale locale=Locale.getDefault();

	@Before
	public void start(){
		p=new Play().ready();
	}

	@After
	public void keepLocale(){
		Locale.setDefault(locale);
	}

	@Test
	public void textsByLanguageAndLineOrder(){
		// Language 1 is English and 2 is Portuguese; 0 makes m_load pick from the default locale,
		// Portuguese for pt and English for French.
		c_Texts.m_language=2;
		c_Texts.m_load();
		assertEquals("Novo jogo",c_Texts.m_messages[0]);
		c_Texts.m_language=1;
		c_Texts.m_load();
		assertEquals("New game",c_Texts.m_messages[0]);
		assertEquals("Loading...",c_Texts.m_messages[41]);
		Locale.setDefault(new Locale("pt"));
		c_Texts.m_language=0;
		c_Texts.m_load();
		assertEquals(2,c_Texts.m_language);
		assertEquals("Português",c_Texts.m_messages[33]);
		// m_setup follows the locale while the config language is -1, and uses the config value
		// otherwise.
		c_Config.m_language=-1;
		c_Texts.m_setup();
		assertEquals(2,c_Texts.m_language);
		Locale.setDefault(Locale.FRENCH);
		c_Texts.m_language=0;
		c_Texts.m_load();
		assertEquals(1,c_Texts.m_language);
		c_Texts.m_setup();
		assertEquals(1,c_Texts.m_language);
		c_Config.m_language=2;
		c_Texts.m_setup();
		assertEquals(2,c_Texts.m_language);
		c_Texts.m_messages[2]="old";
		// Under language 2 the line [pt] x opens the section, kk=C fills slot 0 and key=D=E fills
		// slot 1 with D; the [en] lines, the blank line, ab and k=B fill nothing.
		loadText("[en]\nx=A\n[pt] x\n\nab\nk=B\nkk=C\nkey=D=E\n[en]\nzz=F\n");
		assertEquals("C",c_Texts.m_messages[0]);
		assertEquals("D",c_Texts.m_messages[1]);
		assertEquals("old",c_Texts.m_messages[2]);
		try{
			// A text without the wanted section throws with this message.
			loadText("[en]\nkk=C\n");
			fail("no [pt] section");
		}catch(RuntimeException e){
			assertEquals("Messages for language [pt] not found!",e.getMessage());
		}
	}

	@Test
	public void configFromAppState(){
		c_Config.m_musicVol=0.25f;
		c_Config.m_audioVol=0f;
		c_Config.m_fullscreen=0;
		c_Config.m_language=2;
		c_Config.m_save();
		c_Config.m_reset();
		c_Config.m_load();
		assertConfig(0.25f,0f,0,2);
		// A three-field state and an empty state each load the fixed values below without failing.
		bb_app.g_SaveState("0.1,0.2,1");
		c_Config.m_load();
		assertConfig(0.5f,0.7f,0,-1);
		bb_app.g_SaveState("");
		c_Config.m_load();
		assertConfig(1f,1f,1,-1);
	}

	@Test
	public void timeAndClock(){
		c_Time a=new c_Time().m_Time_new(),b=new c_Time().m_Time_new();
		a.p_setTime(1,0,0);
		b.p_setTime(0,59,59);
		// Compare gives 1, -1 or 0, and 0 against null; hours are not capped, so 123:04:59 plus 2
		// s is 123:05:01.
		assertEquals(1,a.p_compare(b));
		assertEquals(-1,b.p_compare(a));
		assertEquals(0,a.p_compare(null));
		b.p_addSeconds(1);
		assertEquals(0,a.p_compare(b));
		assertEquals("01:00:00",b.p_getTime());
		b.p_setTime(123,4,59);
		b.p_addSeconds(2);
		assertEquals("123:05:01",b.p_getTime());
		c_Clock.m_start();
		// Moving the start back 1990 ms makes the next 40 ms tick show 2 s.
		c_Clock.m_timer-=1990;
		p.run(40);
		assertEquals("00:00:02",c_Clock.m_getTime());
		// Paused time is not counted: 3 s paused plus 0.6 s still shows 2, and another 0.5 s shows
		// 3.
		c_Clock.m_pause();
		p.run(3000);
		c_Clock.m_resume();
		p.run(600);
		assertEquals("00:00:02",c_Clock.m_getTime());
		p.run(500);
		assertEquals("00:00:03",c_Clock.m_getTime());
		c_Clock.m_stop();
		p.run(2000);
		assertEquals("00:00:03",c_Clock.m_getTime());
	}

	@Test
	public void summaryRegistersPerSuitsAndMode(){
		SpiderScreen s=p.screen();
		s.numSuits=2;
		SpiderScreen.spiderette=0;
		// The first win sets all three new-best flags; the second is slower with a lower score but
		// fewer moves, so only the moves flag is set.
		c_Summary.m_register(time(0,5,0),120,600);
		assertArrayEquals(new int[]{1,1,1},new int[]{c_Summary.m_newTime,c_Summary.m_newScore,c_Summary.m_newMoves});
		c_Summary.m_register(time(0,6,0),100,500);
		assertArrayEquals(new int[]{0,0,1},new int[]{c_Summary.m_newTime,c_Summary.m_newScore,c_Summary.m_newMoves});
		s.numSuits=4;
		SpiderScreen.spiderette=1;
		// A four-suit spiderette win goes to the spiderette arrays at index 4, leaving the main
		// arrays at -1; m_init reloads everything from the file.
		c_Summary.m_register(time(0,1,0),50,700);
		c_Summary.m_init();
		assertEquals(2,c_Summary.m_wins[2]);
		assertEquals(1100,c_Summary.m_totalScore[2]);
		assertEquals(600,c_Summary.m_bestScore[2]);
		assertEquals("00:05:00",c_Summary.m_bestTime[2].p_getTime());
		assertEquals(100,c_Summary.m_bestMoves[2]);
		assertEquals(1,c_Summary.m_winsSpiderette[4]);
		assertEquals(700,c_Summary.m_bestScoreSpiderette[4]);
		assertEquals("00:01:00",c_Summary.m_bestTimeSpiderette[4].p_getTime());
		assertEquals(50,c_Summary.m_bestMovesSpiderette[4]);
		assertEquals(0,c_Summary.m_wins[4]+c_Summary.m_winsSpiderette[2]);
		assertEquals(-1,c_Summary.m_bestScore[4]);
		assertEquals(1,c_Summary.m_games[1]);
	}

	@Test
	public void filesReadBack(){
		SpiderScreen s=p.screen();
		c_GameOptions.m_gameMode=1;
		s.shuffleBoard();
		c_Undo.m_save();
		s.moves=7;
		s.score=493;
		c_Clock.m_time.p_setTime(0,1,2);
		String saved=p.board();
		c_SaveGame.m_save();
		c_GameOptions.m_gameMode=0;
		s.shuffleBoard();
		// Loading restores the seven-column layout even though the board was reshuffled in mode 0.
		assertEquals(1,c_SaveGame.m_load());
		assertEquals(7,SpiderScreen.NUM_COLUMNS);
		assertEquals(saved,p.board());
		assertEquals(1,c_Undo.m_moves.p_Length2());
		assertEquals("7 493 00:01:02",s.moves+" "+s.score+" "+c_Clock.m_getTime());
		c_SaveGame.m_clearSave();
		assertEquals(0,c_SaveGame.m_load());

		// Before any save m_reset gives -1 1 0 1; after m_save it gives the saved values and
		// carries them into Config and SpiderScreen.
		c_GameOptions.m_reset();
		assertEquals("-1 1 0 1",options());
		c_GameOptions.m_playSounds=0;
		c_GameOptions.m_gameMode=1;
		c_GameOptions.m_difficulty=4;
		c_GameOptions.m_language=2;
		c_GameOptions.m_save();
		c_GameOptions.m_reset();
		assertEquals("2 0 1 4",options());
		assertEquals(2,c_Config.m_language);
		assertEquals(1,SpiderScreen.spiderette);

		c_ThemeSelector.m_selFront=3;
		c_ThemeSelector.m_selBack=2;
		c_ThemeSelector.m_selColor=8;
		c_ThemeSelector.m_save();
		c_ThemeSelector.m_reset();
		assertEquals("3 2 8",c_ThemeSelector.m_selFront+" "+c_ThemeSelector.m_selBack+" "+c_ThemeSelector.m_selColor);
		assertEquals(3,Card.cardset);
		assertEquals(2,Card.backset);
	}

	@Test
	public void truncatedFiles(){
		// A four-int save is rejected; a nine-int statistics file fills what it holds and leaves
		// the rest at defaults such as 9999.
		writeInts("savegame.dat",1,0,1,3);
		assertEquals(0,c_SaveGame.m_load());
		writeInts("sumspider.dat",640,0,1,2,70,900,3,4,650);
		c_GameOptions.m_difficulty=4;
		c_Summary.m_init();
		assertEquals(640,c_Summary.m_bestScore[0]);
		assertEquals(4,c_Summary.m_games[0]);
		assertEquals(650,c_Summary.m_bestScoreSpiderette[0]);
		assertEquals(9999,c_Summary.m_bestMovesSpiderette[0]);
		assertEquals(1,c_GameOptions.m_difficulty);
		// Short options and theme files throw c_StreamReadError.
		writeInts("options.dat",0,1);
		try{
			c_GameOptions.m_load();
			fail("options.dat is short");
		}catch(c_StreamReadError e){
		}
		writeInts("theme.dat",2);
		try{
			c_ThemeSelector.m_load();
			fail("theme.dat is short");
		}catch(c_StreamReadError e){
		}
	}

	@Test
	public void streamErrors(){
		// Mode w truncates, a appends and r reads in write order; a failed read or write names its
		// stream, and a missing file opens as null.
		c_FileStream w=c_FileStream.m_Open("monkey://internal/s.dat","w");
		w.p_WriteInt(-7);
		w.p_WriteFloat(1.5f);
		w.p_Close();
		c_FileStream a=c_FileStream.m_Open("monkey://internal/s.dat","a");
		a.p_WriteInt(9);
		a.p_Close();
		c_FileStream r=c_FileStream.m_Open("monkey://internal/s.dat","r");
		assertEquals(-7,r.p_ReadInt());
		assertEquals(1.5f,r.p_ReadFloat(),0f);
		assertEquals(9,r.p_ReadInt());
		try{
			r.p_ReadInt();
			fail("read past the end");
		}catch(c_StreamReadError e){
			assertSame(r,e.m__stream);
		}
		try{
			r.p_WriteInt(1);
			fail("write to a read-only stream");
		}catch(c_StreamWriteError e){
			assertSame(r,e.m__stream);
		}
		r.p_Close();
		assertNull(c_FileStream.m_Open("monkey://internal/none.dat","r"));
	}

	@Test
	public void fixDataPath(){
		assertEquals("monkey://data/text.txt",bb_data.g_FixDataPath("text.txt"));
		assertEquals("monkey://data/bgs/02.png",bb_data.g_FixDataPath("bgs/02.png"));
		assertEquals("monkey://data/a/b:/c",bb_data.g_FixDataPath("a/b:/c"));
		assertEquals("monkey://internal/x",bb_data.g_FixDataPath("monkey://internal/x"));
		assertEquals("./x",bb_data.g_FixDataPath("./x"));
		assertEquals("/x",bb_data.g_FixDataPath("/x"));
	}

	@Test
	public void mouseHitAgainstDrag(){
		// Within 15 px a press stays a tap; a wider move still counts as a tap at 100 ms but not
		// at 600 ms.
		assertTrue(press(0,100));
		assertFalse(press(16,600));
		assertTrue(press(40,100));
		assertTrue(press(15,700));
	}

	@Test
	public void optionRowsCycle(){
		Locale.setDefault(Locale.ENGLISH);
		writeInts("options.dat",1,0,1,2);
		c_GameOptions.m_load();
		p.tap(400,20).run(1000).tap(400,124).run(1000);
		assertEquals(2,c_GameOptions.m_state);
		String seen="";
		for(int i=0;i<3;i++){
			p.tap(400,172);
			seen+=c_GameOptions.m_language+c_Texts.m_messages[0]+p.screen().btnUndo.text+";";
		}
		// The language cycles -1, 1, 2, and the texts and the Undo button follow it.
		assertEquals("-1New gameUndo;1New gameUndo;2Novo jogoDesfazer;",seen);
		p.tap(400,217);
		// Each sound-row tap toggles the second state field between 0 and 100.
		assertEquals("1.0,0.0,1,-1",bb_app.g_LoadState());
		p.tap(400,217);
		assertEquals("1.0,100.0,1,-1",bb_app.g_LoadState());
		seen="";
		for(int i=0;i<3;i++){
			p.tap(400,262).tap(400,307);
			seen+=c_GameOptions.m_difficulty+""+c_GameOptions.m_gameMode;
		}
		// With each tap pair the difficulty steps 2, 4, 1 and the mode 1, 0, 1.
		assertEquals("214011",seen);
	}

	/**
	 * Presses at 400,450, moves right by dx after 50 ms, releases after ms in all, then polls ten
	 * 8 ms ticks for any m_hit.
	 */
	private boolean press(float dx,int ms){
		p.touch(MotionEvent.ACTION_DOWN,400,450);
		p.run(50);
		p.touch(MotionEvent.ACTION_MOVE,400+dx,450);
		p.run(ms-50);
		assertEquals(dx>15?1:0,c_Mouse.m_drag);
		p.touch(MotionEvent.ACTION_UP,400+dx,450);
		boolean hit=false;
		for(int i=0;i<10;i++){
			p.run(8);
			hit|=c_Mouse.m_hit!=0;
		}
		return hit;
	}

	private void loadText(String text){
		BBGame game=bb_app.g__game;
		// Swaps in a game whose LoadString returns text, points both static game fields back at
		// the running game, selects [pt] through language 2, and restores g__game even when
		// loading throws.
		bb_app.g__game=new BBAndroidGame(null,null){
			@Override
			String LoadString(String path){
				return text;
			}
		};
		BBGame._game=game;
		BBAndroidGame._androidGame=(BBAndroidGame)game;
		c_Texts.m_language=2;
		try{
			c_Texts.m_load();
		}finally{
			bb_app.g__game=game;
		}
	}

	private static void assertConfig(float music,float audio,int fullscreen,int language){
		assertEquals(music+" "+audio+" "+fullscreen+" "+language,c_Config.m_musicVol+" "+c_Config.m_audioVol+" "+c_Config.m_fullscreen+" "+c_Config.m_language);
	}

	private static c_Time time(int h,int m,int s){
		c_Time t=new c_Time().m_Time_new();
		t.p_setTime(h,m,s);
		return t;
	}

	private static String options(){
		return c_GameOptions.m_language+" "+c_GameOptions.m_playSounds+" "+c_GameOptions.m_gameMode+" "+c_GameOptions.m_difficulty;
	}

	private static void writeInts(String name,int... v){
		c_FileStream f=c_FileStream.m_Open("monkey://internal/"+name,"w");
		for(int x:v) f.p_WriteInt(x);
		f.p_Close();
	}
}
