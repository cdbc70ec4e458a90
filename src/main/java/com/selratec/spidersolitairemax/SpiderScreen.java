/*
 * Runs a Spider solitaire table, either ten columns from two decks or the seven-column one-deck
 * Spiderette variant. shuffleBoard builds and deals the cards, newGame and gamePreIntro queue deal
 * and collect animations, and p_OnRender and p_OnUpdate are polled every frame and branch on the
 * integer `state`. Cards in a column are linked through nextCard from each card to the one lying
 * on it, so a move, completed run or hint always carries a card together with its chain.
 * initSpiderScreen must run first: it registers the screen and sets state 11, and the first update
 * then either restores a saved game or deals a fresh one.
 */
package com.selratec.spidersolitairemax;

class SpiderScreen extends c_IGScreen
{
	/**
	 * Interstitial shown from victory(); shared by all instances because it is static.
	 */
	static AdmobInterstitial admob;
	int numSuits=0;
	int numDecks=0;
	MovingCardList movingCards=null;
	/**
	 * 1 for the seven-column one-deck layout, 0 for ten columns; shuffleBoard rewrites it from
	 * c_GameOptions.m_gameMode on every deal.
	 */
	static int spiderette;
	/**
	 * Nonzero once the stock is empty and at most 13 face-up cards remain; it shows the
	 * autocomplete button and lets a tap on it start getFreeCard moves. newGame resets it to 0.
	 */
	static int autoComplete;
	/**
	 * Instance returned by getScreen(), assigned in initSpiderScreen.
	 */
	static SpiderScreen spiderScreen;
	/**
	 * Column index that receives the next stock card while dealing in state 1; -1 means no deal is
	 * running, so state 1 then only animates cards that are already moving.
	 */
	int counter=0;
	Button btnUndo=null;
	Button btnHint=null;
	Button btnAutoComplete=null;
	static int NUM_COLUMNS;
	static int LEFT;
	static int STOCK_LEFT;
	static int STOCK_TOP;
	static int TOP;
	static int VGAP;
	static int GAP;
	CardList[] column=new CardList[NUM_COLUMNS];
	CardList stock=null;
	int moves=0;
	int score=0;
	/**
	 * Screen state: 0 waits for input, 1 deals or animates moving cards, 2 gathers a completed
	 * run, 3 drags, 4 collect animation, 5 deal-in animation, 6 victory, 7 and 9 are timed alerts,
	 * 8 shows a hint, 10 runs autocomplete, 11 is the first frame and 12 fades in a restored save.
	 */
	int state=0;
	/**
	 * Pulse in 0..1 for the red outline drawn around empty columns during state 7.
	 */
	float cardsAlpha=0;
	/**
	 * Splash overlay strength for states 11 and 12; counts down from 1 to 0 while a restored game
	 * fades in.
	 */
	float scrFade=1;
	/**
	 * Card being dragged in state 3; set from a drag gesture in state 0.
	 */
	DragCard dragCard=null;
	float alertAlpha=0;
	int bestScore=0;
	c_Time bestTime=null;
	int bestMoves=0;
	/**
	 * Millisecond time at which alert state 7 or 9 began; each alert fades in for 2500 ms and then
	 * fades out.
	 */
	int alertTime=0;
	/**
	 * +1 or -1, the direction in which cardsAlpha moves during state 7.
	 */
	int alertDir=0;
	/**
	 * Millisecond time of the last stock card dealt; in state 1 the next card goes out only after
	 * 50 ms more.
	 */
	int timer=0;
	
	public static SpiderScreen getScreen()
	{
		return spiderScreen;
	}
	
	public final float getColumnX(int col)
	{
		// Columns are spaced evenly, so column 3 sits at LEFT+3*GAP, and with LEFT=45 that is
		// 45+3*GAP.
		return LEFT+(GAP)*col;
	}
	
	public final String addZeros(int value,int num)
	{
		// Left-pads with zeros up to num characters: addZeros(7,3) gives "007". A value that is
		// already long enough, such as 1234, comes back unchanged.
		String str=String.valueOf(value);
		while (str.length()<num) str="0"+str;
		return str;
	}
	
	public final int drawInfo(String text,float center)
	{
		// Centres the text on x=center on the HUD row at y=45, using the width of the current
		// font.
		c_IGGraph.m_drawText(text,center-(c_IGGraph.m_textWidth(text)/2),45);
		return 0;
	}
	
	public final SpiderScreen initSpiderScreen() 
	{
		// The suit, deck and variant values set here are only defaults, because shuffleBoard below
		// overwrites them from c_GameOptions.
		super.m_IGScreen_new();
		numSuits=1;
		numDecks=2;
		spiderette=1;
		movingCards=new MovingCardList().initList();
		// Seeding from the clock gives each launch a different shuffle.
		bb_random.g_Seed=bb_app.g_Millisecs();
		counter=-1;
		btnUndo=new Button().initButton("undo",60,15,100,30,null,c_Texts.m_messages[2]);
		btnUndo.setColor(64,45,80);
		btnUndo.setFontColor(240,240,240);
		btnUndo.setFont(c_Resources.m_fntGUI);
		btnHint=new Button().initButton("hint",170,15,100,30,null,c_Texts.m_messages[13]);
		btnHint.setColor(64,45,80);
		btnHint.setFontColor(240,240,240);
		btnHint.setFont(c_Resources.m_fntGUI);
		btnAutoComplete=new Button().initButton("autocomplete",700,15,180,30,null,c_Texts.m_messages[16]);
		btnAutoComplete.setColor(64,45,80);
		btnAutoComplete.setFontColor(240,240,240);
		btnAutoComplete.setFont(c_Resources.m_fntGUI);
		// The summary, theme and options are reset before shuffleBoard, which reads
		// c_GameOptions.m_gameMode and m_difficulty.
		c_Summary.m_init();
		c_ThemeSelector.m_reset();
		c_GameOptions.m_reset();
		// Registered before the first deal, so getScreen returns this screen from here on.
		spiderScreen=this;
		shuffleBoard();
		admob = AdmobInterstitial.GetAdmobInterstitial("ca-app-pub-0000000000000000/0000000000");
		// State 11 makes the first p_OnUpdate try c_SaveGame.m_load and only deal a new board if
		// no save is restored; the deal above is overwritten either way.
		state=11;
		return this;
	}
	
	public final int shuffleBoard()
	{
		// The variant comes from the options at every deal, so a mode change takes effect on the
		// next shuffle and also resizes the layout through NUM_COLUMNS and LEFT.
		spiderette=0;
		if (c_GameOptions.m_gameMode==1) spiderette=1;
		if (spiderette==1)
		{
			NUM_COLUMNS=7;
			numDecks=1;
			LEFT=120;
		}
		else
		{
			NUM_COLUMNS=10;
			numDecks=2;
			LEFT=45;
		}
		// 52 slots for Spiderette and 104 for two decks; each entry is a card id later passed to
		// Card.initCard.
		int[] fullDeck=new int[numDecks*52];
		CardAnim.clear();
		for (int i=0;i<NUM_COLUMNS;i++)
		{
			column[i]=new CardList().initList();
		}
		stock=new CardList().initList();
		// The difficulty option doubles as the suit count used by every move and hint search.
		numSuits=c_GameOptions.m_difficulty;
		int cn=0;
		if (spiderette==1)
		{
			for (int i=0;i<=51;i++)
			{
				switch (numSuits)
				{
					// One suit: i-(i/13)*13 is i mod 13, so every card gets an id in 0..12, e.g.
					// i=40 gives 40-39=1.
					case 1:
						cn=i/13;
						cn=i-(cn*13);
						fullDeck[i]=cn;
						break;
					// Two suits in one deck: the first 26 cards get ids 0..12 (twice each) and the
					// last 26 get ids 26..38.
					case 2:
						cn=i/13;
						cn=i-(cn*13);
						if (i<26) fullDeck[i]=cn;							
						else fullDeck[i]=cn+(26);
						break;
					case 3:
						break;
					case 4:
						fullDeck[i]=i;
						break;
				}
			}
		}
		else
		{
			for (int i=0;i<=51;i++)
			{
				switch (numSuits)
				{
					// Two decks with one suit: both halves repeat ids 0..12, giving eight copies
					// of each id across 104 cards.
					case 1:
						cn=i/13;
						cn=i-(cn*13);
						fullDeck[i]=cn;
						fullDeck[i+52]=cn;
						break;
					// Two decks with two suits: the first 52 cards get ids 0..12 and the second 52
					// get 26..38, each id four times.
					case 2:
						cn=i/13;
						cn=i-(cn*13);
						fullDeck[i]=cn;
						fullDeck[i+52]=(cn+(26));
						break;
					case 3:
						break;
					case 4:
						fullDeck[i]=i;
						fullDeck[i+52]=i;
						break;
				}
			}
		}
		
		// The shuffler runs ten times over the same array.
		for (int i=0;i<=9;i++)
		{
			c_Shuffler.m_Shuffle2(fullDeck);
		}
		int curCard=0;
		if (spiderette!=0)
		{
			// Spiderette deal: column k gets k+1 cards, 1+2+...+7 = 28 cards, and the remaining 24
			// go to the stock.
			int cardCount=1;
			for (int curColumn=0;curColumn<NUM_COLUMNS;curColumn++)
			{					
				for (int j=0;j<cardCount;j++)
				{	
					Card c2;
					// The count equals curColumn only before the column's last card is added, so
					// only that card gets final argument 0, the face-up value that flipped==0
					// checks rely on; all cards below it are face down.
					if (column[curColumn].count()==curColumn)
					{
						c2=new Card().initCard(fullDeck[curCard],getColumnX(curColumn),TOP+((column[curColumn].count()*VGAP)/4.0f),0);
					}
					else
					{
						c2=new Card().initCard(fullDeck[curCard],getColumnX(curColumn),TOP+((column[curColumn].count()*VGAP)/4.0f),1);
					}
					if (column[curColumn].count()>0)
					{
						// Links each card to the one placed on it; moves, run removal and hints
						// walk these links.
						column[curColumn].last().nextCard=c2;
					}
					column[curColumn].addLast(c2);
					curCard=curCard+1;
				}
				cardCount=cardCount+1;
			}
			float off=0;
			for (int i=0;i<=23;i++)
			{				
				// x = 778-(5-i/10)*20 + i*0.05 groups the stock into piles of ten 20 px apart: i=0
				// gives 678, i=23 gives 718+1.15 = 719.15.
				Card c3=new Card().initCard(fullDeck[curCard],778-(5-((i)/10))*20+(off*0.05f),STOCK_TOP+50,1);
				stock.addLast(c3);
				curCard=curCard+1;
				off=off+1;		
			}
		}	
		else
		{
			// Two-deck deal: columns 0-3 get 6 cards and columns 4-9 get 5, 24+30 = 54 cards,
			// leaving 50 for the stock; only the last card of each column is face up.
			for (int i=0;i<=3;i++)
			{
				for (int j=0;j<=5;j++)
				{	
					Card c4;
					if (j==5)
					{
						c4=new Card().initCard(fullDeck[curCard],getColumnX(i),TOP+((column[i].count()*VGAP)/4.0f),0);
					}
					else
					{
						c4=new Card().initCard(fullDeck[curCard],getColumnX(i),TOP+((column[i].count()*VGAP)/4.0f),1);
					}
					if (column[i].count()>0)
					{
						column[i].last().nextCard=c4;
					}
					column[i].addLast(c4);
					curCard=curCard+1;
				}
			}
			for (int i=4;i<NUM_COLUMNS;i++)
			{
				for (int j=0;j<=4;j++)
				{	
					Card c5;
					if (j==4)
					{
						c5=new Card().initCard(fullDeck[curCard],getColumnX(i),TOP+((column[i].count()*VGAP)/4.0f),0);
					}
					else
					{
						c5=new Card().initCard(fullDeck[curCard],getColumnX(i),TOP+((column[i].count()*VGAP)/4.0f),1);
					}
					if (column[i].count()>0)
					{	
						column[i].last().nextCard=c5;
					}
					column[i].addLast(c5);
					curCard=curCard+1;
				}
			}
			float off=0;
			// 50 stock cards, enough for five deals of ten.
			for (int i=0;i<=49;i++)
			{				
				Card c6=new Card().initCard(fullDeck[curCard],778-(5-((i)/10))*20+(off*0.05f),STOCK_TOP+50,1);
				stock.addLast(c6);
				curCard=curCard+1;		
				off=off+1;
			}
		}
		// Undo history and any moving cards belong to the previous board, so they are cleared with
		// it.
		movingCards.clear();
		c_Undo.m_clear();
		moves=0;
		// Each game starts at 500 points; moveCard subtracts 1 per move with a floor of 0, and
		// each completed run adds 100.
		score=500;
		state=0;
		return 0;
	}
	
	@Override
	public final int p_OnLoad() 
	{
		m_loaded=true;
		return 0;
	}
	
	public final int drawCards(float curAlpha)
	{				
		// The stock is drawn first so the columns paint over it.
		for (CardEnumerator it3=stock.objectEnumerator();it3.hasNext();)
		{
			Card stockCard=it3.nextObject();
			stockCard.draw(0,curAlpha);
		}
		for (int i=0;i<NUM_COLUMNS;i++) {
			if (column[i] != null) {
				Card stockCard;
				// Long columns are squeezed to fit: face-down cards count as half a step and
				// face-up cards as a full step.
				if (column[i].count()>12)
				{
					float curY=TOP;
					float conta=0;
					for (CardEnumerator it=column[i].objectEnumerator();it.hasNext();)
					{
						stockCard=it.nextObject();
						if(stockCard.flipped!=0){
							conta=conta+0.5f;
						}
						else
						{
							conta=conta+1;
						}
					}
					// The spacing fits the column between TOP and y=510 but never exceeds VGAP;
					// e.g. 10 face-down plus 8 face-up cards give conta 13, so the step is
					// (510-TOP)/13.
					float fVGAP=(510-TOP)/conta;
					if (fVGAP>VGAP) fVGAP=VGAP;
					for (CardEnumerator it2=column[i].objectEnumerator();it2.hasNext();)
					{
						stockCard=it2.nextObject();
						stockCard.y=curY;
						if(stockCard.flipped!=0){
							curY=curY+(fVGAP/2);
						}
						else
						{
							curY=curY+fVGAP;
						}
					}
				}
				else
				{
					// Short columns use the full VGAP per face-up card and VGAP/2 (integer
					// division) per face-down card.
					int curY=TOP;
					for (CardEnumerator it=column[i].objectEnumerator();it.hasNext();)
					{
						stockCard=it.nextObject();
						stockCard.y=curY;
						if(stockCard.flipped!=0){
							curY=curY+(VGAP/2);
						}
						else
						{
							curY=curY+VGAP;
						}
					}
				}		
				// Card y values are rewritten on every render, and getColumnNextY reads these
				// positions to place cards that arrive later.
				for (CardEnumerator it3=column[i].objectEnumerator();it3.hasNext();)
				{
					stockCard=it3.nextObject();
					stockCard.draw(0,curAlpha);
				}
			}
		}	
		return 0;
	}
	
	@Override
	public final int p_OnRender() 
	{
		// On the first frame the theme's target colour is used directly; after that m_setColor2
		// supplies the current colour.
		if (state==11) c_IGGraph.m_setColor((int)c_ThemeSelector.m_targetR,(int)c_ThemeSelector.m_targetG,(int)c_ThemeSelector.m_targetB);
		else c_ThemeSelector.m_setColor2();
		
		// Themes below 6 tint background 0 with the theme colour, while higher themes draw
		// background 1 untinted in white.
		if (c_ThemeSelector.m_selColor<6)
		{
			c_IGGraph.m_drawImage(c_Resources.m_imgBkg[0],0,0,0);
		}
		else
		{
			c_IGGraph.m_setColor(255,255,255);
			c_IGGraph.m_drawImage(c_Resources.m_imgBkg[1],0,0,0);
		}
		c_IGGraph.m_setColor(255,255,255);	
		c_IGGraph.m_setBlend(1);
		c_IGGraph.m_setAlpha(0.1f);
		// Faint slot outlines mark every column position, including empty ones.
		for (int i=0;i<NUM_COLUMNS;i++) 
		{
			c_IGGraph.m_drawRect(getColumnX(i)-34.3f,TOP-46.2f,68.6f,93.1f);
			// While the stock alert runs, empty columns get a red frame 2 px larger on each side
			// whose alpha follows the cardsAlpha pulse.
			if (state==7 && column[i].isEmpty())
			{
				c_IGGraph.m_setColor(255,0,0);
				c_IGGraph.m_setAlpha(0.5f*cardsAlpha);
				c_IGGraph.m_drawRect(getColumnX(i)-34.3f-2,TOP-46.2f-2,72.6f,97.1f);
				c_IGGraph.m_setAlpha(0.1f);
				c_IGGraph.m_setColor(0,0,0);
			}
		}
		c_IGGraph.m_setBlend(0);
		c_IGGraph.m_setAlpha(1.0f);
		// Only one layer drawing path runs per state: the hint overlay, the collect (4) or deal-in
		// (5) animation, nothing on the first frame, a fading board on restore, or the full board.
		if (state==8)
		{
			drawCards(1);
			c_MoveHint.m_draw();
		}
		else
		{
			if (state==4)
			{
				CardAnim.drawAll(1);
			}
			else
			{	
				if (state==5)
				{
					CardAnim.drawAll(0);
				}
				else
				{
					if (state==11);
					else
					{
						if (state==12)
						{
							// The board fades in as the splash fades out, since scrFade falls from
							// 1 to 0.
							drawCards(1-scrFade);
						}
						else
						{
							drawCards(1.0f);
							for (MovingCardEnumerator it=movingCards.objectEnumerator();it.hasNext();)
							{
								MovingCard mc=it.nextObject();
								mc.draw2();
							}
							if (dragCard!=null)
							{
								dragCard.draw2();
							}
							// The buttons are hidden during the victory rain; the undo button is
							// drawn at quarter alpha when the undo list is empty.
							if (state!=6)
							{
								if (c_Undo.m_moves.p_Length2()==0 || state==6)
								{	
									c_IGGraph.m_setAlpha(0.25f);
								}
								btnUndo.draw2();
								c_IGGraph.m_setAlpha(1.0f);
								btnHint.draw2();			
								if (autoComplete!=0)
								{
									btnAutoComplete.draw2();
								}
							}
							else
							{
								c_CardRain.m_draw();
							}
							// Stock alert: a dark overlay at a quarter of alertAlpha, then the
							// alert image and message 3 centred at x=400.
							if (state==7)
							{
								c_IGGraph.m_setAlpha(alertAlpha*0.25f);
								c_IGGraph.m_setColor(0,0,0);
								c_IGGraph.m_drawRect(-2,-2,804,484);
								c_IGGraph.m_setColor(255,255,255);
								c_IGGraph.m_setAlpha(alertAlpha);
								c_IGGraph.m_drawImage(c_Resources.m_imgAlert,(int)(400-(c_Resources.m_imgAlert.p_width()/2.0f)),261,0);
								c_IGGraph.m_drawText(c_Texts.m_messages[3],400-(c_IGGraph.m_textWidth(c_Texts.m_messages[3])/2.0f),280);
								c_IGGraph.m_setAlpha(1.0f);
							}		
							// Same panel for the no-hint alert, with a darker overlay (half of
							// alertAlpha) and message 14.
							if (state==9)
							{
								c_IGGraph.m_setAlpha(alertAlpha*0.5f);
								c_IGGraph.m_setColor(0,0,0);
								c_IGGraph.m_drawRect(-2,-2,804,484);
								c_IGGraph.m_setColor(255,255,255);
								c_IGGraph.m_setAlpha(alertAlpha);
								c_IGGraph.m_drawImage(c_Resources.m_imgAlert,(int)(400-(c_Resources.m_imgAlert.p_width()/2.0f)),261,0);
								c_IGGraph.m_drawText(c_Texts.m_messages[14],400-(c_IGGraph.m_textWidth(c_Texts.m_messages[14])/2.0f),280);
								c_IGGraph.m_setAlpha(1.0f);
							}
						}
					}
				}
			}	
		}
		// HUD panels behind the moves, time and score counters.
		c_IGGraph.m_setColor(0,0,0);		
		c_IGGraph.m_setAlpha(0.5f);
		c_IGGraph.m_drawRect(150,40,124,28);
		c_IGGraph.m_drawRect(300,40,160,28);
		c_IGGraph.m_drawRect(490,40,120,28);
		c_IGGraph.m_setAlpha(1.0f);
		bestScore=c_Summary.m_getBestScore();
		bestTime=c_Summary.m_getBestTime();
		bestMoves=c_Summary.m_getBestMoves();
		c_IGGraph.m_setColor(250,250,250);
		c_IGGraph.m_setFont(c_Resources.m_fntGUI);		
		// A counter turns yellow when it beats the stored best: fewer moves, an earlier time, or a
		// higher score.
		if (moves<bestMoves) c_IGGraph.m_setColor(250,250,60);		
		drawInfo(c_Texts.m_messages[4]+": "+addZeros(moves,3),212);
		if (c_Clock.m_time.p_compare(bestTime)<0) c_IGGraph.m_setColor(250,250,60);			
		else c_IGGraph.m_setColor(250,250,250);	
		drawInfo(c_Texts.m_messages[5]+": "+c_Clock.m_getTime(),380);
		if (score>bestScore) c_IGGraph.m_setColor(250,250,60);			
		else c_IGGraph.m_setColor(250,250,250);				
		drawInfo(c_Texts.m_messages[6]+": "+addZeros(score,3),550);
		c_IGGraph.m_setColor(250,250,250);
		// The summary and logo fade in with the card rain's rectangle alpha.
		if (state==6)
		{
			c_IGGraph.m_setAlpha(c_CardRain.m_rectAlpha);
			c_IGGraph.m_drawImage(c_Resources.m_imgIGLogo,726,432,0);
			c_Summary.m_draw();
			c_IGGraph.m_setAlpha(1.0f);
		}
		c_Menu.m_draw();
		c_ThemeSelector.m_draw();
		c_GameOptions.m_draw();
		// Splash with the loading logo and message 41, fully opaque in state 11 and fading with
		// scrFade in state 12.
		if (state==11 || state==12)
		{
			c_IGGraph.m_setAlpha(0.75f*scrFade);
			c_IGGraph.m_setColor(0,0,0);
			c_IGGraph.m_drawRect(-2,190,804,100);
			c_IGGraph.m_setColor(255,255,255);
			c_IGGraph.m_setAlpha(1.0f*scrFade);
			c_IGGraph.m_drawImage(c_LoadingScreen.m_imgLogo,400-(c_LoadingScreen.m_imgLogo.p_width()/2),240-(c_LoadingScreen.m_imgLogo.p_height()/2),0);
			c_IGGraph.m_setFont(c_Resources.m_fntGUI);
			c_IGGraph.m_centerText(c_Texts.m_messages[41],240+(c_LoadingScreen.m_imgLogo.p_height()/2)+50);
			if (state==12)
			{
				c_IGGraph.m_setAlpha(1.0f-scrFade);
			}
			if (state==11);
		}
		return 0;
	};

	@Override
	public final int p_OnUpdate() 
	{	
		// First frame: a restored save shows the board behind a fading splash, otherwise a fresh
		// deal begins its deal-in animation.
		if (state==11)
		{
			if (c_SaveGame.m_load()!=0)
			{
				state=12;
				scrFade=1.0f;
			}
			else
			{
				shuffleBoard();
				newGame();
			}
		}
		else
		{
			// The fade drops 0.02 per frame, so it takes about 50 frames before input resumes in
			// state 0.
			if (state==12)
			{
				scrFade=scrFade-0.02f;
				if (scrFade<=0.01f)
				{
					scrFade=0;
					state=0;
				}
			}
			// Input, menu, clock, theme, options and every column card update on every frame after
			// the first, whatever the state.
			c_Mouse.m_update();
			c_Menu.m_update();
			c_Clock.m_update();
			c_ThemeSelector.m_update();
			c_GameOptions.m_update();
			for (int i=0;i<NUM_COLUMNS;i++)
			{
				for (CardEnumerator it=column[i].objectEnumerator();it.hasNext();)
				{
					Card c=it.nextObject();
					c.update();
				}
			}		
			// Autocomplete: each card that arrives is flipped and dropped from the list, and the
			// next step is chosen only when all have landed.
			if (state==10)
			{	
				MovingCard mc;
				for (MovingCardEnumerator it=movingCards.objectEnumerator();it.hasNext();)
				{
					mc=it.nextObject();
					mc.update();
					if (mc.m_done!=0)
					{	
						mc.m_card.flip();	
						movingCards.removeFirst(mc);
					}
				}
				if (movingCards.isEmpty())
				{
					int completeDone=0;
					for (int i=0;i<NUM_COLUMNS;i++)
					{
						// countSequence2 returns run length minus one, so 12 or more means a
						// column holds a full 13-card run; testSequence then removes it before
						// autocomplete goes on.
						if (countSequence2(i,0)>=12)
						{
							completeDone=1;
						}
					}
					if (completeDone!=0)
					{
						movingCards.clear();
						state=0;
						testSequence();
					}
					else
					{
						movingCards.clear();
						// Requests the next automatic move; when getFreeCard finds one, moveCard
						// sets state 10 again.
						getFreeCard(0);
					}
				}
			}
			else
			{
				// No-hint alert: a tap closes it at once, otherwise it eases in by 10% of the
				// remaining distance per frame and then decays by 35% per frame after 2500 ms.
				if (state==9)
				{
					if (bb_input.g_MouseHit(0)!=0)
					{	

						alertAlpha=0;
						state=0;
					}
					else
					{
						if (bb_app.g_Millisecs()-alertTime>2500)
						{					
							float spd=(alertAlpha*0.35f);
							alertAlpha=alertAlpha-spd;
							if (alertAlpha<=0.01f)
							{	
								alertAlpha=0;
								state=0;
							}
						}
						else
						{	
							alertAlpha=alertAlpha+((1-alertAlpha)*0.1f);
							if (alertAlpha>=1)
							{
								alertAlpha=1;
							}
						}
					}
				}
				else
				{
					// The hint animation ends on its own or on any tap.
					if (state==8)
					{
						c_MoveHint.m_update();
						if (c_MoveHint.m_done!=0 || bb_input.g_MouseHit(0)!=0)
						{	
							state=0;
						}
					}
					else
					{
						if (state==7)
						{
							// Moves cardsAlpha 35% of the way toward 1 per frame, signed by
							// alertDir, so on the way down it starts slowly and speeds up; it
							// bounces between 0.01 and 0.99 until 2500 ms have passed.
							cardsAlpha=cardsAlpha+((1-cardsAlpha)*0.35f)*alertDir;
							if (cardsAlpha>0.99f)
							{
								alertDir=-1;
								cardsAlpha=0.99f;
							}
							else
							{
								if (cardsAlpha<0.01f)
								{
									cardsAlpha=0.01f;
									if (bb_app.g_Millisecs()-alertTime<2500)
									{
										alertDir=1;
									}
								}
							}				
							// After 2500 ms the panel decays, and the state ends only once both
							// the panel and the pulse are at or below 0.01.
							if (bb_app.g_Millisecs()-alertTime>2500)
							{				
							
								float spd2=(alertAlpha*0.35f);
								alertAlpha=alertAlpha-spd2;
								if (alertAlpha<=0.01f && cardsAlpha<=0.01f)
								{	
									alertAlpha=0;
									cardsAlpha=0;
									state=0;
								}
							}
							else
							{	
								alertAlpha=alertAlpha+((1-alertAlpha)*0.1f);
								if (alertAlpha>=1) alertAlpha=1;
							}
						}
						else
						{
							// Victory: only the card rain and menu taps are processed; board taps
							// and drags are ignored.
							if (state==6)
							{
								c_CardRain.m_update();
								if (c_Mouse.m_hit!=0)
								{	
									if (c_Menu.m_click((int)c_Mouse.m_x,(int)c_Mouse.m_y)!=0)
									{
									}
									else
									{
										if (c_Menu.m_state==0)
										{
										
										}
									}
								}
								else
								{
									if (c_Mouse.m_drag!=0)
									{
										if (c_Menu.m_click((int)c_Mouse.m_dragX,(int)c_Mouse.m_dragY)!=0)
										{
										}
										else
										{
											if (c_Menu.m_state==0)
											{
											
											}
										}
									}
								}
							}
							else
							{
								// When the collect animation finishes, a new board is shuffled and
								// its deal-in starts.
								if (state==4)
								{
									if (CardAnim.updateAll()!=0)
									{
										shuffleBoard();
										newGame();
									}
								}
								else
								{
									// The clock starts only after the deal-in animation ends,
									// which is also why p_OnResume skips states 4, 5 and 6.
									if (state==5)
									{
										if (CardAnim.updateAll()!=0)
										{
											CardAnim.clear();
											state=0;
											c_Clock.m_start();
										}
									}
									else
									{
										// Forwards each frame to the active drag.
										if (state==3)
										{
											if (dragCard!=null)
											{
												dragCard.update();
											}
										}
										else
										{
											// A completed run first slides onto its deepest card;
											// once all its cards have arrived they are sent to
											// y=-100, above the screen.
											if (state==2)
											{	
												int done2=1;
												for (MovingCardEnumerator it=movingCards.objectEnumerator();it.hasNext();)
												{
													MovingCard mc=it.nextObject();
													mc.update();
													if (!(mc.m_done!=0))
													{
														done2=0;
													}
												}
												if (done2!=0)
												{			
													GameBootstrap.playCardSound();								
													for (MovingCardEnumerator it=movingCards.objectEnumerator();it.hasNext();)
													{
														MovingCard mc=it.nextObject();
														mc.m_dstY=-100;
														mc.m_done=0;
													}
													// The lift-off reuses the state 1 loop: with counter
													// still -1 nothing is dealt, cards are removed as
													// they arrive, and testSequence runs again
													// afterwards, so several runs can clear one after
													// another.
													state=1;
												}				
											}
											else
											{
												// Dealing: the top stock card (last in the list)
												// goes to column counter, one card every 50 ms,
												// until every column has a card or the stock runs
												// out.
												if (state==1)
												{
													MovingCard mc;
													if (counter>-1 && bb_app.g_Millisecs()-timer>50)
													{
														if (!stock.isEmpty())
														{
															Card stockCard=stock.last();
															if (stockCard!=null)
															{
																// The target y comes from the column's current
																// cards, so each column's landing spot is computed
																// at the moment its card is dealt.
																float dstY2=getColumnNextY(counter);
																movingCards.addLast(new MovingCard().initMovingCard(stockCard,counter,getColumnX(counter),dstY2,0,0));												
																stock.removeFirst(stockCard);
															}
															counter=counter+1;
															// Wrapping to -1 stops dealing after the last
															// column, but cards already moving keep updating
															// below.
															if (counter>NUM_COLUMNS-1) counter=-1;
															timer=bb_app.g_Millisecs();
															GameBootstrap.playCardSound();
														}
														else
														{
															counter=-1;
															timer=bb_app.g_Millisecs();
														}
													}
													for (MovingCardEnumerator it=movingCards.objectEnumerator();it.hasNext();)
													{
														mc=it.nextObject();
														mc.update();
														if (mc.m_done!=0)
														{	
															mc.m_card.flip();	
															movingCards.removeFirst(mc);
														}
													}
													// Cards leave movingCards only after they arrive, so
													// an empty list means the deal or move is finished;
													// a completed run is then checked for.
													if (movingCards.count()==0)
													{
														state=0;
														movingCards.clear();
														testSequence();
													}
												}
												else
												{
													// Idle: a game with all columns empty is won;
													// otherwise buttons, taps and drags are handled.
													if (state==0)
													{
														if (noMoreCards()==1)
														{
															victory();
														}
														else
														{
															// Autocomplete is enabled once the stock is empty,
															// at most 13 cards remain and none of them is face
															// down.
															if (autoComplete==0 && stock.isEmpty())
															{
																int numCards=countCards();
																if (numCards<=13)
																{
																	int ok=1;
																	for (int i=0;i<NUM_COLUMNS;i++)
																	{
																		for (CardEnumerator it2=column[i].objectEnumerator();it2.hasNext();)
																		{
																			Card c2=it2.nextObject();
																			if (c2.flipped!=0)
																			{
																				ok=0;
																			}
																		}
																	}
																	if (ok!=0) autoComplete=1;
																}
															}
															btnUndo.update();
															btnHint.update();
															btnAutoComplete.update();
															if (c_Mouse.m_hit!=0)
															{
																// A nonzero result means the menu took the tap;
																// board input is handled only while c_Menu.m_state is 0.
																if (c_Menu.m_click((int)c_Mouse.m_x,(int)c_Mouse.m_y)!=0)
																{
																}
																else
																{
																	if (c_Menu.m_state==0)
																	{
																		// If the autocomplete button finds a move the tap is
																		// consumed; if not, the same tap still reaches the
																		// undo, hint and card checks.
																		if (autoComplete!=0 && btnAutoComplete.click2((int)c_Mouse.m_x,(int)c_Mouse.m_y)!=0)
																		{
																			c_IGAudio.m_play(c_Resources.m_sndMenu,-1,0,1);
																			if (getFreeCard(0)!=0)	return 0;						
																		}
																		if (btnUndo.click2((int)c_Mouse.m_x,(int)c_Mouse.m_y)!=0)
																		{
																			c_IGAudio.m_play(c_Resources.m_sndMenu,-1,0,1);
																			// Restores the snapshot taken by c_Undo.m_save
																			// before the last move or deal.
																			c_Undo.m_restore();
																		}
																		else
																		{
																			if (btnHint.click2((int)c_Mouse.m_x,(int)c_Mouse.m_y)!=0)
																			{
																				c_IGAudio.m_play(c_Resources.m_sndMenu,-1,0,1);
																				// Nothing to suggest turns into the timed alert in
																				// state 9.
																				if (findHint()==0)
																				{
																					state=9;
																					alertAlpha=0;
																					cardsAlpha=0;
																					alertDir=1;
																					alertTime=bb_app.g_Millisecs();
																				}								
																			}
																			else
																			{
																				for (int i=0;i<NUM_COLUMNS;i++)
																				{																				
																					// Searches each column from its top card downward,
																					// so where cards overlap the topmost one under the
																					// tap wins.
																					for (CardBackwardsEnumerator it2=column[i].backwards().objectEnumerator();it2.hasNext();)
																					{
																						Card c3=it2.nextObject();																						
																						if (c3.click(c_Mouse.m_x,c_Mouse.m_y)!=0)
																						{				
																							// A tap moves the card, with its chain, to the
																							// best-fitting column; the undo snapshot is taken
																							// first so the move can be reverted.
																							int col=bestColumn(c3,i,0);																						
																							if (col>-1) 
																							{	
																								c_Undo.m_save();
																								moveCard(c3,i,col,1);
																								GameBootstrap.playCardSound();
																								return 0;
																							}
																							else
																							{                 																 			
																								// With no fitting column, the lowest-numbered empty
																								// column other than the source is used.
																								col=getEmptyColumn(i);
																								if (col>-1) 
																								{	
																									c_Undo.m_save();
																									moveCard(c3,i,col,1);
																									GameBootstrap.playCardSound();																									
																									return 0;
																								}
																								else
																								{
																									// No legal destination: the card shakes and an error
																									// sound plays.
																									c3.shake(99,99);
																									c_IGAudio.m_play(c_Resources.m_sndWrong,-1,0,1);		
																									return 0;
																								}					
																							}					
																						}
																					}
																				}
																				
																				// The stock is tapped within x STOCK_LEFT..800 and y
																				// STOCK_TOP..STOCK_TOP+102.
																				if (c_Mouse.m_x>=STOCK_LEFT)
																				{				
																					if (c_Mouse.m_x<=800)
																					{								
																						if (c_Mouse.m_y>=STOCK_TOP)
																						{															
																							if (c_Mouse.m_y<=STOCK_TOP+102)
																							{															
																								if (canDrawStock()!=0)
																								{
																									c_Undo.m_save();
																									moves=moves+1;
																									// The first card goes to column 0 at once; counter=1
																									// and timer let state 1 deal the rest 50 ms apart,
																									// and a whole deal counts as one move.
																									counter=0;																							
																									if (!stock.isEmpty())
																									{
																										Card stockCard=stock.last();
																										if (stockCard!=null)
																										{
																											float dstY2=getColumnNextY(counter);
																											movingCards.addLast(new MovingCard().initMovingCard(stockCard,counter,getColumnX(counter),dstY2,0,0));
																											stock.removeFirst(stockCard);
																										}
																									}
																									counter=1;
																									timer=bb_app.g_Millisecs();
																									state=1;
																									GameBootstrap.playCardSound();
																								}
																								else
																								{																		
																									// Refused with cards left in the stock: the alert
																									// whose pulse highlights the empty columns.
																									if (!(stock.isEmpty()))		
																									{		
																										state=7;
																										alertAlpha=0;
																										cardsAlpha=0;
																										alertDir=1;
																										alertTime=bb_app.g_Millisecs();	
																									}																							
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
															else
															{
																if (c_Mouse.m_drag!=0)
																{
																	// Drag starts are passed to the menu first; the
																	// board takes them only while the menu is closed.
																	if (c_Menu.m_click((int)c_Mouse.m_dragX,(int)c_Mouse.m_dragY)!=1)
																	{
																		if (c_Menu.m_state==0)
																		{											
																			for (int i=0;i<NUM_COLUMNS;i++)
																			{																			
																				for (CardBackwardsEnumerator it2=column[i].backwards().objectEnumerator();it2.hasNext();)
																				{
																					Card c4=it2.nextObject();																						
																					if (c4.click(c_Mouse.m_dragX,c_Mouse.m_dragY)!=0)
																					{
																						// Keeps the offset between the card and the pointer
																						// so the card does not jump to the pointer while
																						// dragged.
																						dragCard=new DragCard().initDragCard(c4,i,c4.x-c_Mouse.m_x,c4.y-c_Mouse.m_y);
																						state=3;									
																						return 0;					
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													} 
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	
	@Override
	public final int p_OnSuspend() 
	{
		// Paused while the app is in the background.
		c_Clock.m_pause();
		return 0;
	}
	
	@Override
	public final int p_OnResume() 
	{
		// In states 4, 5 and 6 the clock is not running (collecting, dealing in, or stopped by
		// victory), so it is not resumed.
		if (state!=6 && state!=5 && state!=4)
		{
			c_Clock.m_resume();
		}
		return 0;
	};
	
	@Override
	public final int p_OnClose() 
	{
		// Saves on close and on back so the next start can restore the game in state 11.
		c_SaveGame.m_save();
		return 0;
	}
	
	@Override
	public final int p_OnBack() 
	{
		c_SaveGame.m_save();
		return 0;
	}
	
	public final int newGame()
	{
		// The old save is dropped as soon as a new deal starts, and the game is counted in the
		// summary.
		c_SaveGame.m_clearSave();
		CardAnim.clear();
		int curTime=0;
		c_Summary.m_addGame();
		float cardX=400;	
		float cardY=547;
		for (int i=0;i<NUM_COLUMNS;i++)
		{
			int o=0;
			for (CardEnumerator it=column[i].objectEnumerator();it.hasNext();)
			{
				Card card=it.nextObject();
				// Each column card flies from (400,547) to its place, starting 25 ms after the
				// previous one; o adds VGAP/4 per card further down the column.
				new CardAnim().initCardAnim(card,cardX,cardY,card.x,card.y+o,curTime,0,1);
				curTime=curTime+25;
				o=(int)((float)o+((float)VGAP/4));
				cardX=cardX+0.01f;
			}			
		}		
		// Stock cards follow at only 5 ms intervals, after all column cards.
		for (CardEnumerator it=stock.objectEnumerator();it.hasNext();)
		{
			Card card=it.nextObject();
			new CardAnim().initCardAnim(card,cardX,cardY,card.x,card.y,curTime,0,1);
			curTime=curTime+5;
		}			
		// Ends in state 5, which starts the clock when every animation is done.
		autoComplete=0;
		state=5;
		return 0;
	}
	public final int countCards()
	{
		// Counts column cards only; the stock is left out.
		int tt=0;
		for (int j=0;j<NUM_COLUMNS;j++)
		{
			tt=tt+column[j].count();
		}		
		return tt;
	}
	
	public final int gamePreIntro()
	{
		// Cards are collected in pairs of columns from both edges toward the middle, e.g. with 10
		// columns (0,9), (1,8) ... (4,5), each side on its own timeline.
		CardAnim.clear();
		int curTime=0;
		int curTime2=0;
		float cardX=400;	
		float cardY=547;
		for (int i=0;i<=(NUM_COLUMNS-1)/2;i++)
		{			
			for (CardBackwardsEnumerator it=column[i].backwards().objectEnumerator();it.hasNext();)
			{
				Card card=it.nextObject();
				new CardAnim().initCardAnim(card,card.x,card.y,cardX,cardY,curTime,0,0);
				curTime=curTime+30;
			}
			// Each column's last card starts 30 ms after the one before it; stepping back 105 ms
			// (but not below 0) lets the next column overlap the end of this one.
			curTime=curTime-105;
			if (curTime<0) curTime=0;
			
			for (CardBackwardsEnumerator it=column[NUM_COLUMNS-1-i].backwards().objectEnumerator();it.hasNext();)
			{
				Card card=it.nextObject();
				new CardAnim().initCardAnim(card,card.x,card.y,cardX,cardY,curTime2,0,0);
				curTime2=curTime2+30;
			}
			curTime2=curTime2-105;if (curTime2<0) curTime2=0;
		}		
		// The stock joins the first timeline at 5 ms per card, then state 4 waits for all
		// animations to finish.
		for (CardBackwardsEnumerator it=stock.backwards().objectEnumerator();it.hasNext();)
		{
			Card card=it.nextObject();
			new CardAnim().initCardAnim(card,card.x,card.y,cardX,cardY,curTime,0,0);
			curTime=curTime+5;
		}	
		state=4;
		return 0;
	}
	
	public final int countSequence(Card card,int iColumn,int ignoreSuit)
	{
		// Counts how far the run in column iColumn would continue above card: starting at card's
		// number+1 it matches face-up cards (same suit unless suits are ignored) from the top
		// down, and the result is matches-1, e.g. card 4 on top cards 5,6,7 gives 2.
		int result=-1;
		int tt=-1;
		int curVal=card.number()+1;
		Card c;
		if (numSuits==1 || ignoreSuit==1)
		{
			for (CardBackwardsEnumerator it=column[iColumn].backwards().objectEnumerator();it.hasNext();)
			{
				c=it.nextObject();
				if (c.number()==curVal && c.flipped==0)
				{
					// The first match is the card that would receive `card`; if it already links
					// to a nextCard, the column is reported as -1.
					if (c.number()==card.number()+1 && c.nextCard!=null) 
					{
						return result;
					}
					tt=tt+1;
					curVal=curVal+1;
					if (tt==13) 
					{					
						return tt;	
					}
				}
				else
				{
					// After a mismatch curVal is set to -1 in place of the next wanted number.
					curVal=-1;
				}			
			}
		}
		else
		{
			int suit=card.suit();
			for (CardBackwardsEnumerator it=column[iColumn].backwards().objectEnumerator();it.hasNext();)
			{
				c=it.nextObject();
				if (c.number()==curVal && c.flipped==0 && c.suit()==suit)
				{
					if (c.number()==card.number()+1 && c.nextCard!=null) 
					{
						return (result);	
					}
					tt=tt+1;
					curVal=curVal+1;
					if (tt==13) 
					{					
						return tt;	
					}
				}
				else
				{
					curVal=-1;
				}			
			}
		}
		// -1 when nothing matched.
		result=tt;
		return result;
	}
	
	public final int countSequence2(int iColumn,int ignoreSuit)
	{
		// Holding key code 65 calls debugStop; the other search methods do the same for their own
		// keys.
		if (bb_input.g_KeyDown(65)!=0)
		{
			bb_std_lang.debugStop();
		}
		// Length of the face-up run at the column's top minus one, or -1 for an empty column: top
		// cards 3,4,5 followed by a face-down card give 2, and a full 13-card run gives 12.
		int tt=-1;
		if (!column[iColumn].isEmpty())
		{
			Card c;
			int curVal;
			if (numSuits==1 || ignoreSuit==1)
			{
				curVal=column[iColumn].last().number()-1;
				for (CardBackwardsEnumerator it=column[iColumn].backwards().objectEnumerator();it.hasNext();)
				{
					c=it.nextObject();
					if (c.number()==curVal+1 && c.flipped==0)
					{
					tt=tt+1;
						curVal=curVal+1;
						// Numbers above 13 wrap to 0 before the next comparison.
						if (curVal>13) 
						{
							curVal=0;
						}
						if (tt==13) return tt;	
					}
					else
					{
						return tt;
					}
				}
			}
			else
			{
				curVal=column[iColumn].last().number()-1;
				int suit=column[iColumn].last().suit();
				for (CardBackwardsEnumerator it=column[iColumn].backwards().objectEnumerator();it.hasNext();)
				{
					c=it.nextObject();
					if (c.number()==curVal+1 && c.flipped==0 && c.suit()==suit)
					{
						tt=tt+1;
						curVal=curVal+1;
						if (curVal>13) curVal=0;
						if (tt==13) 
						{					
							return tt;	
						}
					}
					else
					{			
						return tt;
					}					
				}
			}
		}
		return tt;
	}
	
	public final int testSequence()
	{
		if (bb_input.g_KeyDown(83)!=0)
		{
			bb_std_lang.debugStop();
		}
		for (int i=0;i<NUM_COLUMNS;i++)
		{
			if (!column[i].isEmpty())
			{
				Card card=column[i].last();
				// Walks down from the top card while ids rise by exactly 1 on face-up cards,
				// counting how many match.
				int curVal=card.id;
				int tt=0;
				for (CardBackwardsEnumerator it=column[i].backwards().objectEnumerator();it.hasNext();)
				{
					Card c=it.nextObject();
					if (c.id==curVal && c.flipped==0)
					{
						// An id that is a multiple of 13 deeper than the top already links to a
						// card, so the count stops there; a run can only reach 13 when the top
						// card starts a block of 13 ids, e.g. 26..38.
						if (c.id==0 || c.id==13 || c.id==26 || c.id==39)
						{
							if (c.nextCard!=null) break;
						}
						curVal=curVal+1;
						tt=tt+1;
						// c is now the deepest card of the run; it and every card chained on it
						// are taken out of the column.
						if (tt==13) 
						{											
							Card firstCard=c;						
							column[i].removeFirst(c);
							while (c.nextCard!=null)
							{
								column[i].removeFirst(c.nextCard);
								c=c.nextCard;
							}
							// The new top card loses its link and is set face up directly.
							if (column[i].count()>0)
							{
								column[i].last().nextCard=null;	
								column[i].last().flipped=0;
							}
							// All 13 cards slide onto the deepest card's position; state 2 later
							// sends them off the top of the screen.
							movingCards.addLast(new MovingCard().initMovingCard(firstCard,0,firstCard.x,firstCard.y,0,1));
							Card curCard=firstCard.nextCard;
							while (curCard!=null)
							{
								movingCards.addLast(new MovingCard().initMovingCard(curCard,0,firstCard.x,firstCard.y,0,1));
								curCard=curCard.nextCard;
							}
							state=2;
							// Only one run is removed per call; the state 1 loop calls this again
							// after the lift-off.
							score=score+100;
							GameBootstrap.playCardSound();
							return 0;							
						}
					}	
					else
					{
						break; 
					}			
				}	
			}
		}
		return 0;
	}

	public final Card getSequence(int iColumn)
	{		
		// Returns the deepest card of the id-consecutive stack at the column's top: top ids 4,5,6
		// above a 9 give the 6. Suit and face-up state are not checked; an empty column gives
		// null.
		if (!(column[iColumn].isEmpty()))
		{
			Card selCard=column[iColumn].last();
			int id=selCard.id;
			for (CardBackwardsEnumerator it=column[iColumn].backwards().objectEnumerator();it.hasNext();)
			{
				Card c=it.nextObject();
				if (c!=selCard)
				{
					// Also accepted when the current card has id 13 and the deeper card has id 1.
					if (c.id==selCard.id+1 || (selCard.id==13 && selCard.id-c.id==12))
					{
						selCard=c;					
					}
					else
					{					
						return selCard;
					}
				}				
			}
			return selCard;
		}
		else
		{			
			return null;
		}
	}

	public final int bestColumn(Card c,int src,int ignoreSuit)
	{		
		// Returns the target column whose run c would extend the most, or -1; ties keep the lowest
		// column because only a strictly larger count replaces the choice.
		int max=-1;
		int selCol=-1;
		if (bb_input.g_KeyDown(16)!=0)
		{
			bb_std_lang.debugStop();
		}
		int canMove;
		// With one suit, a target qualifies when its top card is face up and its id is one more
		// than c's.
		if (numSuits==1)
		{
			for (int j=0;j<NUM_COLUMNS;j++)
			{	
				
				if (j!=src)
				{
					if (column[j].count()>0)
					{
						if (column[j].last().flipped==0 && (column[j].last().id==c.id+1 || (c.id==13 && c.id-column[j].last().id==12)))
						{
							int tt=countSequence(c,j,0);
							if (tt>max)
							{
								max=tt;
								selCol=j;
							}
						}
					}			
				}
			}
		}
		if (numSuits>1)
		{
		
			// With several suits, a chain with mixed suits cannot be placed on any column by this
			// method.
			canMove=1;
			int cardSuit=c.suit();
			Card curCard=c.nextCard;
			while (curCard!=null)
			{
				if (curCard.suit()!=cardSuit) 
				{
					canMove=0;
				}
				curCard=curCard.nextCard;
			}
			if (canMove!=0)
			{
				for (int j=0;j<NUM_COLUMNS;j++)
				{	
					if (j!=src)
					{
						if (column[j].count()>0)
						{
							if (column[j].last().flipped==0)
							{
								int colSuit=column[j].last().suit();
								int tmpId=column[j].last().number();
								int tmpId2=c.number();
								if (tmpId==tmpId2+1 && cardSuit==colSuit)
								{								
									int tt=countSequence(c,j,0);
								
									// Every candidate in this pass shares c's suit, so each gets
									// the +100.
									if (c.suit()==column[j].last().suit())
									{
										tt=tt+100;
									}
									if (tt>max)
									{
										max=tt;
										selCol=j;
									}								
								}									
							}
						}
					}
				}
				// If no same-suit target exists, any face-up top card one number higher is used,
				// counted with suits ignored.
				if (selCol==-1)
				{
					for (int j=0;j<NUM_COLUMNS;j++)
					{	
						if (j!=src)
						{
							if (column[j].count()>0)
							{																
								if (column[j].last().flipped==0)
								{
									int tmpId=column[j].last().number();
									int tmpId2=c.number();
									if (tmpId==tmpId2+1)
									{																	
										int tt=countSequence(c,j,1);									
										if (tt>max)
										{
											max=tt;
											selCol=j;
										}								
									}								
								}						
							}
						}
					}
				}
			}		
		}
		return selCol;
	}
	
	public final float getColumnNextY(int colTo)
	{
		// Where the next card lands: TOP for an empty column, one VGAP below a lone card, and
		// otherwise the top card's y plus the gap between the last pair of face-up neighbours.
		float dstY=0; 
		int numCards=column[colTo].count();
		if (numCards>0)
		{ 
			if (numCards==1)
			{					
				dstY=column[colTo].last().y+VGAP;
			}
			else
			{
				float dif=0;
				Card prev=column[colTo].first();
				float y=prev.y;
				for (CardEnumerator it=column[colTo].objectEnumerator();it.hasNext();)
				{
					Card tc=it.nextObject();
					if (tc!=column[colTo].first())
					{				
						// Only gaps between two face-up cards are measured, since face-down
						// spacing is half as large; e.g. face-up cards at y=200 and y=230 give dif
						// 30 and a landing y of 260.
						if (tc.flipped==0 && prev.flipped==0)
						{					
							dif=tc.y-y;
						}
						prev=tc;
						y=tc.y;
					}					
				}
				dstY=y+dif;	
				// With no face-up pair the gap falls back to VGAP.
				if (dif==0) dstY=(VGAP)+dstY;
			}			
		}
		else
		{
			dstY=TOP;
		}
		return dstY;
	}
	
	public final int moveCard(Card c,int colFrom,int colTo,int nextState)
	{
		// Takes c and everything chained on it out of the source column; the chain itself is left
		// intact so the group moves together.
		column[colFrom].removeFirst(c);
		Card curCard=c;
		while(curCard.nextCard!=null)
		{				
			column[colFrom].removeFirst(curCard.nextCard);
			curCard=curCard.nextCard;
		}
		// The card that is now on top of the source column loses its link and is flipped.
		if (column[colFrom].count()>0)
		{
			column[colFrom].last().nextCard=null;
			column[colFrom].last().flip();			
		}
		// Player moves pass state 1 (animate, then check for a run) and autocomplete passes 10
		// (animate, then choose the next move).
		state=nextState;
		float dstY=getColumnNextY(colTo);				
		if (c.nextCard!=null)
		{
			// For a chain, the spacing between c and its next card is passed so the group keeps
			// its layout while it moves.
			movingCards.addLast(new MovingCard().initMovingCard(c,colTo,getColumnX(colTo),dstY,c.nextCard.y-c.y,0));
		}
		else
		{
			movingCards.addLast(new MovingCard().initMovingCard(c,colTo,getColumnX(colTo),dstY,0,0));
		}
		moves=moves+1;
		// Every move costs one point, and the score never drops below zero.
		score=score-1;
		if (score<0) score=0;
		return 0;
	}
	
	public final int getEmptyColumn(int src)
	{
		// Lowest-numbered empty column other than src; canDrawStock passes -1, so every column
		// counts there.
		int j=0;
		while (j<NUM_COLUMNS)
		{
			if (column[j].count()==0)
			{
				if (src!=j)
				{
					return j;
				}
			}
			j=j+1;
		}
		return -1;
	}
	
	public final int getFreeCard(int autocomplete)
	{		
		if (bb_input.g_KeyDown(16)!=0)
		{
			bb_std_lang.debugStop();
		}
		// First choice: a column top stack that can join another column's run, taken in column
		// order.
		for (int i=0;i<NUM_COLUMNS;i++)
		{
			Card c=getSequence(i);
			if (c!=null)
			{			
				if (c.canMove()!=0)
				{								
					int bCol=bestColumn(c,i,0);	
					if (bCol>-1) 
					{	
						moveCard(c,i,bCol,10);
						GameBootstrap.playCardSound();
						return 1;
					}							
				}						
			}
		}		
		// Second choice: moving a stack into an empty column, but only when it uncovers at least
		// one card.
		for (int i=0;i<NUM_COLUMNS;i++)
		{		
			Card c2=getSequence(i);
			if (c2!=null)
			{
				if (c2.canMove()!=0)
				{				
					int newCol=getEmptyColumn(i);
					if (newCol>=0)
					{	
						Card seqCard=getSequence(i);	
						// Counts the cards lying under the stack's base card; a whole-column stack
						// counts 0 and is never moved, since that would only empty one column to
						// fill another.
						int freeCards=0;
						if (seqCard!=null)
						{
							int found=0;
							for (CardEnumerator it=column[i].objectEnumerator();it.hasNext();)
							{
								Card c22=it.nextObject();
								if (c22==c2) 
								{
									found=1;
								}
								if (!(found!=0))
								{
									if (!(c22==seqCard || found!=0))
									{
										freeCards=freeCards+1;
									}
									else
									{
										found=1;
									}
								}
							}
						}
						if (freeCards>0)	
						{
							moveCard(c2,i,newCol,10);
							GameBootstrap.playCardSound();
							return 1;							
						}
					}
				}
			}
		}	
		return 0;
	}
	
	public final int noMoreCards()
	{
		// 1 only when every column is empty; the stock is not checked.
		for (int j=0;j<NUM_COLUMNS;j++)
		{
			if (!(column[j].isEmpty()))
			{
				return 0;
			}
		}
		return 1;
	}
	

	public final int victory()
	{
		// The clock stops before the result is registered, so the recorded time is final.
		c_Clock.m_stop();
		c_Summary.m_register(c_Clock.m_time,moves,score);
		state=6;
		c_CardRain.m_start();
		// The save is cleared so a finished game is not restored on the next launch.
		c_SaveGame.m_clearSave();
		admob.ShowAd();
		return 0;
	}
	
	public final int bestColumnSuit(Card c,int src)
	{		
		// Same-suit part of bestColumn without the +100 bonus or the fallback to other suits; with
		// one suit it always returns -1.
		int max=-1;
		int selCol=-1;
		if (bb_input.g_KeyDown(16)!=0)
		{
			bb_std_lang.debugStop();
		}
		int canMove;
		if (numSuits>1)
		{
			canMove=1;
			int cardSuit=c.suit();
			Card curCard=c.nextCard;
			while (curCard!=null)
			{
				if (curCard.suit()!=cardSuit)
				{
					canMove=0;
				}
				curCard=curCard.nextCard;
			}
			if (canMove!=0)
			{
				for (int j=0;j<NUM_COLUMNS;j++)
				{	
					if (j!=src)
					{
						if (column[j].count()>0)
						{
							if (column[j].last().flipped==0)
							{
								int colSuit=column[j].last().suit();
								int tmpId=column[j].last().number();
								int tmpId2=c.number();		
								if (tmpId==tmpId2+1 && cardSuit==colSuit)
								{										
									int tt=countSequence(c,j,0);								
									if (tt>max)
									{
										max=tt;
										selCol=j;
									}								
								}
							}
						}
					}
				}
			}		
		}
		return selCol;
	}
	
	public final int findHint()
	{
		if (bb_input.g_KeyDown(17)!=0)
		{
			bb_std_lang.debugStop();
		}
		// Scans each column from its deepest card up and suggests the first move that makes a run
		// longer; one-suit games also suggest emptying moves that uncover a card.
		if (numSuits==1)
		{
			for (int i=0;i<NUM_COLUMNS;i++)
			{
				for (CardEnumerator it=column[i].objectEnumerator();it.hasNext();)
				{
					Card c=it.nextObject();
					if (c.canMove()!=0)
					{
						if (c.canMove()!=0)
						{
							int newCol=bestColumn(c,i,0);
							if (newCol>=0)
							{
								// seqOld is the source's top run length minus one, and seqNew is
								// the target run above c plus c and its children; e.g. c with one
								// child onto a target whose top 5 has a 6 under it gives 1+2 = 3.
								int seqOld=countSequence2(i,0);
								int seqNew=countSequence(c,newCol,0)+(c.children()+1);							
								if (seqNew>seqOld)
								{
									new c_MoveHint().m_MoveHint_new(c,getColumnX(newCol),getColumnNextY(newCol));	
									state=8;
									return 1;
								}
							}
							else
							{
								// With no fitting column, an empty column is suggested only when
								// cards lie beneath c or beneath the column's top stack.
								int newCol2=getEmptyColumn(i);
								if (newCol2>=0)
								{
									Card seqCard=getSequence(i);
									int freeCards=0;
									if (seqCard!=null)
									{
										int found=0;
										for (CardEnumerator it2=column[i].objectEnumerator();it2.hasNext();)
										{
											Card c2=it2.nextObject();
											if (c2==c) 
											{
												found=1;
											}
											if (!(found!=0))
											{
												if (!(c2==seqCard || found!=0))
												{
													freeCards=freeCards+1;
												}
												else
												{
													found=1;
												}
											}
										}
									}
									if (freeCards>0)	
									{
										new c_MoveHint().m_MoveHint_new(c,getColumnX(newCol2),getColumnNextY(newCol2));	
										state=8;										
										return 1;	
									}	
								}
							}
						}			
					}
				}
			}
		}
		else
		{
			// Several suits: same-suit targets are tried first across all columns, then any-suit
			// targets with suits ignored in both counts.
			for (int i=0;i<NUM_COLUMNS;i++)
			{
				for (CardEnumerator it=column[i].objectEnumerator();it.hasNext();)
				{
					Card c=it.nextObject();
					if (c.canMove()!=0)
					{
						if (c.canMove()!=0)
						{
							int newCol=bestColumnSuit(c,i);
							if (newCol>=0)
							{
								int seqOld=countSequence2(i,0);
								int seqNew=countSequence(c,newCol,0)+(c.children()+1);							
								if (seqNew>seqOld)
								{
									new c_MoveHint().m_MoveHint_new(c,getColumnX(newCol),getColumnNextY(newCol));	
									state=8;
									return 1;
								}
							}
						}
					}
				}
			}
			for (int i=0;i<NUM_COLUMNS;i++)
			{
				for (CardEnumerator it=column[i].objectEnumerator();it.hasNext();)
				{
					Card c=it.nextObject();
					if (c.canMove()!=0)
					{
						if (c.canMove()!=0)
						{
							int newCol=bestColumn(c,i,1);
							if (newCol>=0)
							{
								int seqOld=countSequence2(i,1);
								int seqNew=countSequence(c,newCol,1)+(c.children()+1);							
								if (seqNew>seqOld)
								{
									new c_MoveHint().m_MoveHint_new(c,getColumnX(newCol),getColumnNextY(newCol));	
									state=8;
									return 1;
								}
							}
							else
							{
								int newCol2=getEmptyColumn(i);
								if (newCol2>=0)
								{
									Card seqCard=getSequence(i);
									int freeCards=0;
									if (seqCard!=null)
									{
										int found=0;
										for (CardEnumerator it2=column[i].objectEnumerator();it2.hasNext();)
										{
											Card c2=it2.nextObject();
											if (c2==c) 
											{
												found=1;
											}
											if (!(found!=0))
											{
												if (!(c2==seqCard || found!=0))
												{
													freeCards=freeCards+1;
												}
												else
												{
													found=1;
												}
											}
										}
									}
									if (freeCards>0)	
									{
										new c_MoveHint().m_MoveHint_new(c,getColumnX(newCol2),getColumnNextY(newCol2));	
										state=8;
										return 1;	
									}	
								}
							}
						}			
					}
				}
			}		
		}
		return 0;
	}
	
	// Dealing is blocked while a column is empty and at least 10 cards are on the table
	public final int canDrawStock()
	{
		// Example: with an empty column and 9 cards left in the columns, dealing is still allowed.
		if (getEmptyColumn(-1)!=-1 && countCards()>=10)
			return 0;
		return 1;
	}
}
