/*
 * Robolectric tests that play dealt and hand-built boards through Play with taps and drags. They
 * check the columns, moves, score, undo list, screen state and sounds. Cards are found by their
 * on-screen x and y, and put builds columns from chosen ids.
 */
package com.selratec.spidersolitairemax;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 to 8 of JOBS.md, played through AndroidGame like a finger. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest{
	Play p=new Play();

	SpiderScreen s(){
		return p.screen();
	}
	void tapLast(int col){
		Card c=s().column[col].last();
		p.tap(c.x,c.y);
	}
	/**
	 * Asks Robolectric's shadow SoundPool whether the sample's cache-file path was played.
	 */
	boolean played(c_IGAudio a){
		return shadowOf(bb_audio.g_device.pool).wasPathPlayed(a.m_sound.m_sample.file);
	}

	@Test
	public void job1Start() throws Exception{
		p.start();
		// Steps 2 ms at a time, at most 100 steps, until the loading screen reaches state 1, so
		// that the logo frame can be checked.
		for(int i=0;i<100 && !(c_ScreenManager.m_curScreen instanceof c_LoadingScreen && ((c_LoadingScreen)c_ScreenManager.m_curScreen).m_state==1);i++) p.run(2);
		Bitmap logo;
		try(InputStream in=p.activity().getAssets().open("monkey/logo.png")){
			logo=BitmapFactory.decodeStream(in);
		}
		assertEquals(logo.getPixel(logo.getWidth()/2,logo.getHeight()/2),p.view()._frame.getPixel(400,240));
		assertTrue(c_Texts.m_messages[41].startsWith("Loading"));
		p.until(5);
		assertEquals(0,c_Clock.m_active);
		p.until(0).run(2100);
		assertEquals(1,c_Clock.m_active);
		assertEquals("00:00:02",c_Clock.m_getTime());
	}

	@Test
	public void job2TapCard(){
		p.ready();
		Card nine=s().column[9].last();
		tapLast(9);
		p.until(0).run(200);
		// The tapped nine lands on column 7, the newly exposed card turns face up and the score
		// drops by one.
		assertSame(nine,s().column[7].last());
		assertEquals(4,s().column[9].count());
		assertEquals(0,s().column[9].last().flipped);
		assertEquals(1,s().moves);
		assertEquals(499,s().score);
		assertFalse(played(c_Resources.m_sndWrong));
		String before=p.board();
		// A card with no move gets state 2 and the wrong sound, and changes nothing.
		tapLast(8);
		assertEquals(2,s().column[8].last().state);
		assertTrue(played(c_Resources.m_sndWrong));
		p.run(200);
		assertEquals(before,p.board());
		assertEquals(1,s().moves);
	}

	@Test
	public void job3Drag(){
		p.ready();
		Card five=s().column[3].last();
		Card six=s().column[5].last();
		p.drag(five.x,five.y+20,six.x,six.y+34).run(200);
		assertSame(five,s().column[5].last());
		assertEquals(5,s().column[3].count());
		assertEquals(1,s().moves);
		assertEquals(499,s().score);
		assertEquals(1,c_Undo.m_moves.p_Length2());
		String before=p.board();
		Card two=s().column[0].last();
		// Dropping on its own column or on empty table returns the card to column 0's x.
		p.drag(two.x,two.y,s().column[2].last().x,s().column[2].last().y);
		p.drag(two.x,two.y,400,420);
		assertEquals(before,p.board());
		assertEquals(two.x,s().getColumnX(0),0.01);
		assertEquals(1,s().moves);
		assertEquals(1,c_Undo.m_moves.p_Length2());
		p.clearColumns();
		p.put(1,5,4);
		p.run(100);
		Card top=s().column[1].first(),next=top.nextCard;
		// Dragging the top of a two-card run lifts both cards; one update places them at TOP and
		// TOP + VGAP in column 0.
		p.dragUntilLift(top.x,top.y-30,s().getColumnX(0),SpiderScreen.TOP-30);
		s().dragCard.update();
		assertSame(next,s().column[0].last());
		assertEquals(SpiderScreen.TOP,top.y,0.01);
		assertEquals(SpiderScreen.TOP+SpiderScreen.VGAP,next.y,0.01);
	}

	@Test
	public void job4Deal(){
		p.ready();
		p.tap(720,30).until(0).run(200);
		// Each deal adds one face-up card per column from the stock, taking it from 50 to 40.
		for(int i=0;i<10;i++){
			assertEquals(i<4?7:6,s().column[i].count());
			assertEquals(0,s().column[i].last().flipped);
		}
		assertEquals(40,s().stock.count());
		assertEquals(1,s().moves);
		s().column[0].clear();
		String before=p.board();
		// With an empty column the deal tap gives state 7 and leaves the board unchanged.
		p.tap(720,30);
		assertEquals(7,s().state);
		assertEquals(before,p.board());
	}

	@Test
	public void job5CompleteRun(){
		p.ready();
		s().column[0].clear();
		p.put(0,12,11,10,9,8,7,6,5,4,3,2,1);
		p.put(1,0);
		p.run(50);
		tapLast(1);
		p.until(0);
		// The completed king-to-ace run leaves the table, and the score is 500, minus 1 for the
		// move, plus 100.
		assertTrue(s().column[0].isEmpty());
		assertEquals(3,s().column[1].last().id);
		assertEquals(500-1+100,s().score);
	}

	@Test
	public void job6Undo(){
		p.ready();
		String start=p.board();
		tapLast(3);
		p.until(0);
		assertNotEquals(start,p.board());
		p.tap(60,15);
		assertEquals(start,p.board());
		assertEquals(0,s().moves);
		assertEquals(500,s().score);
		tapLast(3);
		p.until(0);
		tapLast(9);
		p.until(0);
		assertEquals(2,s().moves);
		p.tap(390,20).run(1000);
		assertEquals(2,c_Menu.m_state);
		// This menu row returns to the starting board, with moves, score and undo list reset.
		p.tap(390,85);
		assertEquals(start,p.board());
		assertEquals(0,s().moves);
		assertEquals(500,s().score);
		assertEquals(0,c_Undo.m_moves.p_Length2());
	}

	@Test
	public void job7Hint(){
		p.ready();
		p.tap(170,15);
		assertEquals(8,s().state);
		p.until(0);
		p.clearColumns();
		// Ten single cards with ids two apart (0, 2, ..., 12, 0, 2, 4) make the hint tap end in
		// state 9 instead of 8.
		for(int i=0;i<10;i++) p.put(i,i*2%14);
		p.tap(170,15);
		assertEquals(9,s().state);
	}

	@Test
	public void job8Autocomplete(){
		p.ready();
		assertEquals(0,SpiderScreen.autoComplete);
		s().stock.clear();
		p.clearColumns();
		p.put(0,12,11,10,9,8,7,6);
		p.put(1,5,4,3);
		p.put(2,2,1,0);
		p.run(100);
		// Autocomplete turns on for this layout of face-up descending runs with an empty stock;
		// the tap at 700,15 then plays on to win state 6.
		assertEquals(1,SpiderScreen.autoComplete);
		p.tap(700,15).until(6);
		assertEquals(0,s().countCards());
		assertEquals(500-2+100,s().score);
	}
}
