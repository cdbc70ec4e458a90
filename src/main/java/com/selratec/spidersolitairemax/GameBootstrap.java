/*
 * Holds the start-up hooks. bbInit writes starting values into static fields across the game's
 * classes and creates the empty lists, stacks and arrays that later code fills. bbMain builds the
 * game object, and playCardSound plays the card sound. bbInit installs the BBGame instance in
 * bb_app.g__game, which bb_app's device, state, timing and loading helpers dereference, so it must
 * run before any of them.
 */
package com.selratec.spidersolitairemax;

class GameBootstrap{
	public static int bbMain(){
		// The new game object is not kept here; only 0 is returned.
		new c_Game().m_Game_new();
		return 0;
	}
	public static int playCardSound(){
		// Passes 6, 0 and the g_Rnd2 result for bounds 0.95 and 1.05 to c_IGAudio.m_play; 6 is
		// below the m_MAX_CHANNELS value of 7 set in bbInit.
		c_IGAudio.m_play(c_Resources.m_sndCard,6,0,bb_random.g_Rnd2(0.95f,1.05f));
		return 0;
	}
	public static int bbInit(){
		bb_app.g__app=null;
		bb_app.g__delegate=null;
		// Must come before anything that reaches bb_app.g__game, such as g_ValidateDeviceWindow or
		// g_LoadState.
		bb_app.g__game=BBGame.Game();
		bb_graphics.g_device=null;
		// Each call builds a fresh graphics context, so any earlier context is replaced rather
		// than reset.
		bb_graphics.g_context=((new c_GraphicsContext()).m_GraphicsContext_new());
		c_Image.m_DefaultFlags=0;
		bb_audio.g_device=null;
		bb_input.g_device=null;
		bb_app.g__devWidth=0;
		bb_app.g__devHeight=0;
		// An empty array rather than null, so reading the modes before g_EnumDisplayModes runs
		// yields zero entries.
		bb_app.g__displayModes=new c_DisplayMode[0];
		bb_app.g__desktopMode=null;
		bb_graphics.g_renderDevice=null;
		c_VirtualDisplay.m_Display=null;
		bb_autofit.g_border=false;
		c_IGGraph.m_fullscreen=0;
		c_IGGraph.m_vWidth=0;
		c_IGGraph.m_vHeight=0;
		c_Config.m_musicVol=(float)0;
		c_Config.m_audioVol=(float)0;
		c_Config.m_language=0;
		c_Config.m_fullscreen=0;
		c_IGAudio.m_MAX_CHANNELS=7;
		// UPDATE_RATE holds 60, while bb_app.g__updateRate stays 0 until g_SetUpdateRate is
		// called.
		c_Game.UPDATE_RATE=60;
		bb_app.g__updateRate=0;
		c_Game.m_state=0;
		c_ScreenManager.m_animDone=0;
		c_ScreenManager.m_curScreen=null;
		c_ScreenManager.m_igsState=0;
		c_ScreenManager.m_newScreen=null;
		c_ScreenManager.m_animAlpha=(float)0;
		c_ScreenManager.m_animSpeed=0.25f;
		c_IGGraph.m_frameTimer=0;
		c_IGGraph.m_blend=-1;
		c_IGGraph.m_alpha=1.0f;
		c_IGGraph.m_curR=255;
		c_IGGraph.m_curB=255;
		c_IGGraph.m_curG=255;
		c_ThemeSelector.m_targetR=(float)0;
		c_ThemeSelector.m_targetG=(float)0;
		c_ThemeSelector.m_targetB=(float)0;
		c_Resources.m_imgBkg=new c_IGImage[2];
		c_IGGraph.m_XScale=1.0f;
		c_IGGraph.m_YScale=1.0f;
		c_IGGraph.m_angle=(float)0;
		c_LoadingScreen.m_imgLogo=null;
		c_Resources.m_fntGUI=null;
		c_IGGraph.m_curFont=null;
		// Room for 999 message strings, indexed 0 to 998.
		c_Texts.m_messages=bb_std_lang.stringArray(999);
		// One shared 4096-byte scratch buffer, created anew on each bbInit call.
		c_Stream.m__tmp=(new c_DataBuffer().m_DataBuffer_new(4096,false));
		c_Stack2.m_NIL=null;
		c_GameOptions.m_playSounds=0;
		c_GameOptions.m_gameMode=0;
		c_GameOptions.m_difficulty=1;
		c_GameOptions.m_language=0;
		c_Texts.m_language=0;
		c_ThemeSelector.m_selFront=0;
		c_ThemeSelector.m_selBack=0;
		c_ThemeSelector.m_selColor=0;
		// Index 0 is the "-" entry, which the language values of 0 set here select.
		c_Texts.m_supportedLanguages=new String[]{"-","en","pt"};
		c_ThemeSelector.m_visible=0;
		c_ThemeSelector.m_y=(float)0;
		c_ThemeSelector.m_state=0;
		Card.cardset=2;
		Card.backset=1;
		c_Resources.m_cardsImg=new c_IGImage[4];
		c_Resources.m_backImg=new c_IGImage[4];
		c_Resources.m_imgAlert=null;
		c_Resources.m_imgMenu=null;
		c_Resources.m_imgTriangle=null;
		c_Resources.m_imgIGLogo=null;
		c_Resources.m_imgDialog=null;
		c_Resources.m_imgClose=null;
		c_Resources.m_imgSelBox1=null;
		c_Resources.m_imgSelBox2=null;
		c_Resources.m_imgColorBox=null;
		c_Resources.m_imgBgThumbs=null;
		c_Resources.m_sndCard=null;
		c_Resources.m_sndFlip=null;
		c_Resources.m_sndWrong=null;
		c_Resources.m_sndMenu=null;
		SpiderScreen.spiderette=0;
		// A fixed seed, so random draws repeat from run to run unless other code reseeds
		// bb_random.g_Seed.
		bb_random.g_Seed=1234;
		// Each statistic array here, and each Spiderette array below, has five slots.
		c_Summary.m_bestTime=new c_Time[5];
		c_Summary.m_bestMoves=new int[5];
		c_Summary.m_bestScore=new int[5];
		c_Summary.m_totalScore=new int[5];
		c_Summary.m_games=new int[5];
		c_Summary.m_wins=new int[5];
		c_Summary.m_newScore=0;
		c_Summary.m_newTime=0;
		c_Summary.m_newMoves=0;
		c_Summary.m_bestTimeSpiderette=new c_Time[5];
		c_Summary.m_bestMovesSpiderette=new int[5];
		c_Summary.m_bestScoreSpiderette=new int[5];
		c_Summary.m_totalScoreSpiderette=new int[5];
		c_Summary.m_gamesSpiderette=new int[5];
		c_Summary.m_winsSpiderette=new int[5];
		c_GameOptions.m_y=(float)0;
		c_GameOptions.m_visible=0;
		c_GameOptions.m_state=0;
		SpiderScreen.spiderScreen=null;
		SpiderScreen.NUM_COLUMNS=10;
		SpiderScreen.LEFT=45;
		CardAnim.list=(new c_List2()).m_List_new();
		c_Stack3.m_NIL=0;
		SpiderScreen.GAP=78;
		SpiderScreen.TOP=120;
		SpiderScreen.VGAP=28;
		SpiderScreen.STOCK_TOP=-34;
		c_Undo.m_moves=(new c_Stack4()).m_Stack_new();
		c_Stack4.m_NIL=null;
		SpiderScreen.admob=null;
		c_ThemeSelector.m_R=(float)0;
		c_ThemeSelector.m_G=(float)0;
		c_ThemeSelector.m_B=(float)0;
		// At scale 0.7, the 98 by 133 size becomes 68.6 by 93.1.
		Card.width=(float)98;
		Card.height=(float)133;
		Card.scale=0.7f;
		c_MoveHint.m_alpha=(float)0;
		c_MoveHint.m_list=(new c_List4()).m_List_new();
		c_MoveHint.m_state=0;
		SpiderScreen.autoComplete=0;
		// m_angle, m_cards and, further down, m_speed each hold 80 entries; keep the three counts
		// equal when changing one.
		c_CardRain.m_angle=new float[80];
		c_CardRain.m_cards=new Card[80];
		c_CardRain.m_rectAlpha=(float)0;
		c_Clock.m_time=(new c_Time()).m_Time_new();
		c_Menu.m_y=(float)-175;
		c_Menu.m_angle=(float)180;
		c_Clock.m_active=0;
		c_Clock.m_timer=0;
		c_IGAudio.m_curSound=0;
		c_Mouse.m_x=(float)0;
		c_Mouse.m_y=(float)0;
		c_Mouse.m_state=0;
		c_Mouse.m_hit=0;
		c_Mouse.m_time=0;
		c_Mouse.m_dragX=(float)0;
		c_Mouse.m_dragY=(float)0;
		c_Mouse.m_drag=0;
		c_Menu.m_state=0;
		c_MoveHint.m_done=0;
		c_CardRain.m_speed=new float[80];
		SpiderScreen.STOCK_LEFT=646;
		c_Clock.m_pauseTime=0;
		return 0;
	}
}
