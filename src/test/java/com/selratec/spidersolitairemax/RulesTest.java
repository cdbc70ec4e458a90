/*
 * Tests SpiderScreen's rules by building exact boards with lay(), then calling one rule method and
 * asserting its return value and its effects on columns, moving cards, state and score. Each test
 * uses the fresh Play and screen made when JUnit creates the test instance, so boards never carry
 * over between tests. The helpers run() and below() build column contents, and card() makes loose
 * probe cards. The last test renders a scaled frame and taps it to check that screen coordinates
 * map back to the right card.
 */
package com.selratec.spidersolitairemax;

import static org.junit.Assert.*;

import android.graphics.BitmapFactory;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** SpiderScreen's move rules on boards arranged through column[] (ids are suit*13+number, D+id lies face down), its shuffle and buttons. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest{
	/**
	 * Offset marking a face-down card: lay() keeps id%D as the card id and sets flipped to 1 when
	 * id>=D, so D+9 lays a face-down 9.
	 */
	static final int D=100;
	static final int[] E={};
	Play p=new Play().ready();
	SpiderScreen s=p.screen();

	/** Deals the given columns (top card first); columns not given get one face-down king. */
	private void lay(int suits,int[]... cols){
		s.numSuits=suits;
		for(int i=0;i<SpiderScreen.NUM_COLUMNS;i++){
			s.column[i]=new CardList().initList();
			// Columns past the given arrays get a single face-down king, so only the listed
			// columns can take part in a move.
			for(int id:i<cols.length?cols[i]:new int[]{D+12}){
				// Each card sits one VGAP below the previous one, because count() is read before
				// addLast.
				Card c=new Card().initCard(id%D,s.getColumnX(i),SpiderScreen.TOP+s.column[i].count()*SpiderScreen.VGAP,id>=D?1:0);
				// Links the previous bottom card to the new one, so the nextCard chain stays in
				// column order.
				if(!s.column[i].isEmpty()) s.column[i].last().nextCard=c;
				s.column[i].addLast(c);
			}
		}
	}
	/**
	 * Descending ids from `from` down to `to`, so run(12,0) gives 13 ids 12..0; `from` must not be
	 * below `to`, or the array size is negative.
	 */
	private int[] run(int from,int to){
		int[] r=new int[from-to+1];
		for(int i=0;i<r.length;i++) r[i]=from-i;
		return r;
	}
	private int[] below(int first,int[] rest){
		int[] r=new int[rest.length+1];
		r[0]=first;
		System.arraycopy(rest,0,r,1,rest.length);
		return r;
	}
	private Card bottom(int col){
		return s.column[col].last();
	}
	/**
	 * A face-up card that belongs to no column, used as a probe for where a card would fit.
	 */
	private Card card(int id){
		return new Card().initCard(id,0,0,0);
	}
	/** The column the shown hint points at, and the hinted card's id. */
	private int[] hint(){
		c_MoveHint h=c_MoveHint.m_list.m__head.m__succ.m__data;
		// Turns the hint's target x back into a column index by dividing its offset from LEFT by
		// GAP.
		return new int[]{(int)((h.m_toX-SpiderScreen.LEFT)/SpiderScreen.GAP),h.m_card.id};
	}

	@Test
	public void runLengthsFollowSuitAndStopAtFaceDownCards(){
		// Column 1 mixes suits: 26+7 is number 7 of the third 13-id block. Column 2 is a full
		// king-to-ace run.
		lay(2,new int[]{D+9,8,7,6},new int[]{8,26+7,6},run(12,0),E);
		assertEquals(2,s.countSequence(card(5),0,0));
		assertEquals(2,s.countSequence2(0,0));
		assertEquals(-1,s.countSequence(card(4),0,0));
		assertEquals(0,s.countSequence(card(5),1,0));
		assertEquals(2,s.countSequence(card(5),1,1));
		assertEquals(-1,s.countSequence(card(26+5),1,0));
		assertEquals(2,s.countSequence(card(26+5),1,1));
		assertEquals(0,s.countSequence2(1,0));
		assertEquals(2,s.countSequence2(1,1));
		assertEquals(12,s.countSequence2(2,0));
		assertEquals(-1,s.countSequence2(3,0));
	}

	@Test
	public void bestColumnTakesTheLongestFittingRunAndPrefersTheSuit(){
		lay(1,new int[]{D+1,4},new int[]{5},new int[]{7,6,5},new int[]{D+5},E);
		assertEquals(2,s.bestColumn(bottom(0),0,0));
		assertEquals(1,s.bestColumn(bottom(0),2,0));
		assertEquals(-1,s.bestColumn(card(12),0,0));
		// With four suits, 18..20 are a different suit from 4 and 5, so the expected pick changes
		// from column 2 to column 1.
		lay(4,new int[]{D+1,4},new int[]{5},new int[]{20,19,18});
		assertEquals(1,s.bestColumn(bottom(0),0,0));
		lay(4,new int[]{D+1,4},new int[]{D+5},new int[]{20,19,18});
		assertEquals(2,s.bestColumn(bottom(0),0,0));
		lay(4,new int[]{D+1,4,13+3},new int[]{5});
		// Probes the 4, which has a card of another suit (13+3) below it.
		assertEquals(-1,s.bestColumn(s.column[0].first().nextCard,0,0));
	}

	@Test
	public void autocompleteMovesOntoACardFirstAndIntoAnEmptyColumnOnlyToUncoverCards(){
		lay(1,new int[]{12,11,10},new int[]{9,8});
		assertEquals(1,s.getFreeCard(1));
		MovingCard mc=s.movingCards.objectEnumerator().nextObject();
		assertEquals(9,mc.m_card.id);
		assertEquals(0,mc.m_dstCol);
		assertTrue(s.column[1].isEmpty());
		assertEquals(10,s.state);
		s.movingCards.clear();
		// With nothing to join, the 5 is expected to go to the empty column 1, which uncovers the
		// 12.
		lay(1,new int[]{12,5},E);
		assertEquals(1,s.getFreeCard(1));
		assertEquals(1,s.movingCards.objectEnumerator().nextObject().m_dstCol);
		assertEquals(1,s.column[0].count());
		s.movingCards.clear();
		s.state=0;
		lay(1,new int[]{12,11},E);
		assertEquals(0,s.getFreeCard(1));
		assertEquals(2,s.column[0].count());
		assertTrue(s.movingCards.isEmpty());
		assertEquals(0,s.state);
	}

	@Test
	public void hintOnlyForAMoveThatGrowsARun(){
		lay(1,new int[]{D+0,5,4},new int[]{6});
		assertEquals(1,s.findHint());
		assertEquals(8,s.state);
		assertArrayEquals(new int[]{1,5},hint());
		s.state=0;
		lay(1,new int[]{6,5,4},new int[]{6});
		assertEquals(0,s.findHint());
		assertEquals(0,s.state);
		lay(1,new int[]{D+3,9},E);
		assertEquals(1,s.findHint());
		assertArrayEquals(new int[]{1,9},hint());
		lay(1,new int[]{9},E);
		assertEquals(0,s.findHint());
		lay(2,new int[]{D+0,4},new int[]{26+5},new int[]{5});
		assertEquals(1,s.findHint());
		assertArrayEquals(new int[]{2,4},hint());
		lay(2,new int[]{D+0,4},new int[]{26+5});
		assertEquals(1,s.findHint());
		assertArrayEquals(new int[]{1,4},hint());
	}

	@Test
	public void stockIsBlockedByAnEmptyColumnOnlyWithTenCardsOnTheTable(){
		int[] one={D+12};
		lay(1,E,one,one,one,one,one,one,one,one,one);
		assertEquals(1,s.canDrawStock());
		lay(1,E,one,one,one,one,one,one,one,one,new int[]{D+12,11});
		assertEquals(0,s.canDrawStock());
		lay(1);
		assertEquals(1,s.canDrawStock());
	}

	@Test
	public void aCompleteKingToAceOfOneSuitLeavesTheTable(){
		// Column 0 ends in 13 cards of mixed suits, and column 1 has a face-down top. Only column
		// 2 holds a face-up king-to-ace of one suit (ids 25..13), above a face-down 3.
		lay(4,below(13,run(12,1)),below(D+25,run(24,13)),below(D+3,run(25,13)));
		int score=s.score;
		s.testSequence();
		assertEquals(13,s.column[0].count());
		assertEquals(13,s.column[1].count());
		assertEquals(1,s.column[2].count());
		assertEquals(0,bottom(2).flipped);
		assertNull(bottom(2).nextCard);
		assertEquals(13,s.movingCards.count());
		assertEquals(2,s.state);
		assertEquals(score+100,s.score);
		p.until(0).run(500);
		assertTrue(s.movingCards.isEmpty());
		// 13 in column 0, 13 in column 1, the uncovered 3, and one king in each of the other 7
		// columns.
		assertEquals(13+13+1+7,s.countCards());
	}

	@Test
	public void bothShufflesReachEveryOrderOfThreeCards(){
		Set<String> arrays=new HashSet<>(),stacks=new HashSet<>();
		// A hundred seeds are expected to be enough to produce all 3! = 6 orders from each
		// shuffle.
		for(int seed=0;seed<100;seed++){
			bb_random.g_Seed=seed;
			int[] a={0,1,2};
			c_Shuffler.m_Shuffle2(a);
			arrays.add(Arrays.toString(a));
			c_Stack3 st=new c_Stack3();
			st.p_Length(3);
			for(int i=0;i<3;i++) st.p_Set2(i,i);
			c_Shuffler.m_Shuffle(st);
			stacks.add(""+st.p_Get(0)+st.p_Get(1)+st.p_Get(2));
		}
		assertEquals(6,arrays.size());
		assertEquals(6,stacks.size());
	}

	@Test
	public void buttonsEaseToTheirFromPointAndAGivenImageSizeIsTheWholeSize(){
		Button b=new Button().initButton("b",100,100,10,10,null,"");
		b.moveSpeed=0.25f;
		b.fromX=200;
		b.fromY=50;
		// Sixty updates at speed 0.25 are expected to bring the button within 0.1 of its from
		// point.
		for(int i=0;i<60;i++) b.update();
		assertEquals(200,b.x,0.1);
		assertEquals(50,b.y,0.1);
		Button img=new Button().initButton("i",100,100,40,20,c_Resources.m_imgClose,"");
		// The asserted hits fit a 40x20 box centred on 100,100: x from 80 to 120 and y from 90 to
		// 110.
		assertEquals(1,img.isOver(119,109));
		assertEquals(0,img.isOver(121,100));
		assertEquals(0,img.isOver(100,111));
	}

	@Test
	@Config(qualifiers="w1200dp-h600dp-land-mdpi")
	public void aTapOnABorderedScaledScreenTakesTheCardDrawnUnderIt() throws Exception{
		// A face-up 4 in column 3 and a face-up 5 in column 6. Every other column holds only a
		// face-down king.
		lay(1,new int[]{D+12},new int[]{D+12},new int[]{D+12},new int[]{4},new int[]{D+12},new int[]{D+12},new int[]{5});
		p.run(100);
		int face=BitmapFactory.decodeStream(p.activity().getAssets().open("monkey/cards"+Card.cardset+".png")).getPixel(49,66);
		// Screen position of the 4's top edge, assuming a 1.25 scale and a 100-pixel left border
		// on the 1200x600 mdpi screen.
		int x=(int)(100+s.getColumnX(3)*1.25f),y=(int)(SpiderScreen.TOP*1.25f);
		assertEquals(face,pixel(x,y));
		// The tap is expected to send the 4 onto the 5, leaving that spot showing something other
		// than the card face.
		p.tap(x,y).run(1000);
		assertTrue(s.column[3].isEmpty());
		assertEquals(2,s.column[6].count());
		assertEquals(4,bottom(6).id);
		assertNotEquals(face,pixel(x,y));
	}
	private int pixel(int x,int y){
		// Guards the size that the coordinate math above relies on.
		assertEquals(1200,p.view().getWidth());
		assertEquals(600,p.view().getHeight());
		return p.view()._frame.getPixel(x,y);
	}
}
