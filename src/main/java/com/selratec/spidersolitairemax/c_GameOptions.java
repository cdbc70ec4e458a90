/*
 * Keeps the options dialog's settings and its slide animation in static fields, saves four
 * settings to an internal file, and draws the dialog and handles its clicks. m_show and m_hide
 * only request a change; repeated m_update calls slide m_y in or out and move m_state through 0
 * hidden, 1 opening, 2 open and 3 closing. m_draw places its rows at offsets 20, 65, 110 and 155,
 * and m_click tests the same offsets, so the two must change together.
 */
package com.selratec.spidersolitairemax;

class c_GameOptions
{
	static int m_language;
	static int m_playSounds;
	static int m_gameMode;
	static int m_difficulty;
	static int m_visible;
	static int m_state;
	/**
	 * Top of the dialog in virtual pixels; 480 is the off-screen rest position.
	 */
	static float m_y;
	/**
	 * Reads the ints in the order m_save writes them. If the file can't be opened the fields keep
	 * their values, so m_reset sets the defaults first.
	 */
	public static int m_load(){
		c_FileStream t_fs=c_FileStream.m_Open("monkey://internal//options.dat","r");
		if(t_fs!=null){
			m_playSounds=t_fs.p_ReadInt();
			m_gameMode=t_fs.p_ReadInt();
			m_difficulty=t_fs.p_ReadInt();
			m_language=t_fs.p_ReadInt();
			c_Config.m_language=m_language;
			t_fs.p_Close();
		}
		return 0;
	}
	public static int m_reset(){
		m_language=-1;
		m_playSounds=1;
		m_gameMode=0;
		m_difficulty=1;
		m_load();
		m_y=480.0f;
		m_visible=0;
		m_state=0;
		// Copies the loaded mode to SpiderScreen; m_click later changes m_gameMode without
		// touching it.
		SpiderScreen.spiderette=m_gameMode;
		return 0;
	}
	public static int m_draw(){
		float t_x=0.0f;
		float t_y=0.0f;
		if(m_visible!=0){
			t_x=(float)((800-c_Resources.m_imgDialog.p_width())/2+15);
			t_y=m_y;
			c_IGGraph.m_drawImage(c_Resources.m_imgDialog,(int)(t_x),(int)(t_y),0);
			c_IGGraph.m_setColor(255,255,255);
			c_IGGraph.m_drawImage(c_Resources.m_imgClose,(int)(t_x+294.0f),(int)(t_y-14.0f),0);
			c_IGGraph.m_setFont(c_Resources.m_fntGUI);
			c_IGGraph.m_setScale(1.2f,1.2f);
			// Language -1 shows message 31, and any other language shows message 31 plus the
			// language, e.g. 2 shows message 33.
			if(m_language==-1){
				c_IGGraph.m_centerText(c_Texts.m_messages[20]+": "+c_Texts.m_messages[31],m_y+20.0f);
			}else{
				c_IGGraph.m_centerText(c_Texts.m_messages[20]+": "+c_Texts.m_messages[m_language+31],m_y+20.0f);
			}
			if(c_Config.m_audioVol>0.01f){
				c_IGGraph.m_centerText(c_Texts.m_messages[21]+": "+c_Texts.m_messages[24],m_y+65.0f);
			}else{
				c_IGGraph.m_centerText(c_Texts.m_messages[21]+": "+c_Texts.m_messages[25],m_y+65.0f);
			}
			// Difficulties 1 and 2 show messages 26 and 27; 4, which takes the place of 3 in the
			// click cycle, shows message 28.
			if(m_difficulty<4){
				c_IGGraph.m_centerText(c_Texts.m_messages[22]+": "+c_Texts.m_messages[m_difficulty+25],m_y+110.0f);
			}else{
				c_IGGraph.m_centerText(c_Texts.m_messages[22]+": "+c_Texts.m_messages[28],m_y+110.0f);
			}
			c_IGGraph.m_centerText(c_Texts.m_messages[23]+": "+c_Texts.m_messages[m_gameMode+29],m_y+155.0f);
			c_IGGraph.m_setScale(1.0f,1.0f);
			switch(m_state){
			default:
				break;
			case 2:
				break;
			case 3:
				break;
			}
		}
		return 0;
	}
	public static int m_update(){
		float t_y=0.0f;
		t_y=(float)((480-c_Resources.m_imgDialog.p_height())/2);
		switch(m_state){
		case 1:
		m_visible=1;
		// Moves a quarter of the remaining distance on each call, e.g. going from 480 toward 100
		// gives 385 and then 313.75. It snaps to the target once within a pixel so the state can
		// advance.
		m_y+=(t_y-m_y)*0.250f;
		if(bb_math.g_Abs2(t_y-m_y)<1.0f){
			m_y=t_y;
			m_state=2;
		}
		break;
		case 3:
		m_y+=(480.0f-m_y)*0.250f;
		if(bb_math.g_Abs2(480.0f-m_y)<1.0f){
			m_y=480.0f;
			m_state=0;
			m_visible=0;
		}
		break;
		}
		return 0;
	}
	public static int m_hide(){
		// Only an open dialog starts closing; a hide request during opening is ignored.
		if(m_state==2){
			m_state=3;
		}
		return 0;
	}
	public static int m_save(){
		c_FileStream t_fs=c_FileStream.m_Open("monkey://internal//options.dat","w");
		if(t_fs!=null){
			t_fs.p_WriteInt(m_playSounds);
			t_fs.p_WriteInt(m_gameMode);
			t_fs.p_WriteInt(m_difficulty);
			t_fs.p_WriteInt(m_language);
			t_fs.p_Close();
		}
		return 0;
	}
	public static int m_click(int t_mx,int t_my){
		float t_x=0.0f;
		float t_y=0.0f;
		// Acts only on a mouse hit and reads the virtual mouse position instead of t_mx and t_my.
		if(c_Mouse.m_hit!=0){
			t_x=(float)((800-c_Resources.m_imgDialog.p_width())/2);
			t_y=m_y;
			if(bb_autofit.g_VMouseX(true)>=t_x+15.0f+294.0f && bb_autofit.g_VMouseX(true)<=t_x+15.0f+294.0f+37.0f){
				if(bb_autofit.g_VMouseY(true)>=t_y-14.0f && bb_autofit.g_VMouseY(true)<=t_y-14.0f+37.0f){
					c_IGAudio.m_play(c_Resources.m_sndMenu,-1,0,1.0f);
					c_GameOptions.m_hide();
					c_GameOptions.m_save();
				}
			}
			// Rows are 321 wide and 45 tall.
			if(bb_autofit.g_VMouseX(true)>=t_x && bb_autofit.g_VMouseX(true)<=t_x+321.0f){
				if(bb_autofit.g_VMouseY(true)>=t_y+155.0f && bb_autofit.g_VMouseY(true)<=t_y+155.0f+45.0f){
					m_gameMode+=1;
					if(m_gameMode>1){
						m_gameMode=0;
					}
					c_IGAudio.m_play(c_Resources.m_sndMenu,-1,0,1.0f);
				}
				if(bb_autofit.g_VMouseY(true)>=t_y+65.0f && bb_autofit.g_VMouseY(true)<=t_y+65.0f+45.0f){
					// Toggles volume between 0 and 100, stopping the music when muting, and saves
					// the value through c_Config rather than options.dat.
					if(c_Config.m_audioVol>0.01f){
						c_Config.m_audioVol=0.0f;
						c_IGAudio.m_stopMusic();
					}else{
						c_Config.m_audioVol=100.0f;
					}
					c_IGAudio.m_setAudioVol(c_Config.m_audioVol);
					c_IGAudio.m_play(c_Resources.m_sndMenu,-1,0,1.0f);
					c_Config.m_save();
				}
				if(bb_autofit.g_VMouseY(true)>=t_y+110.0f && bb_autofit.g_VMouseY(true)<=t_y+110.0f+45.0f){
					// Cycles 1, 2, 4 and back to 1: 3 is skipped and 5 wraps to 1.
					m_difficulty+=1;
					if(m_difficulty>4){
						m_difficulty=1;
					}
					if(m_difficulty==3){
						m_difficulty=4;
					}
					c_IGAudio.m_play(c_Resources.m_sndMenu,-1,0,1.0f);
				}
				if(bb_autofit.g_VMouseY(true)>=t_y+ 20.0f && bb_autofit.g_VMouseY(true)<=t_y+20.0f+45.0f){
					// Cycles -1, 1, 2 and back to -1, skipping 0. The new choice is written to
					// options.dat by the close button's m_save call.
					m_language+=1;
					if(m_language==0){
						m_language=1;
					}
					if(m_language>2){
						m_language=-1;
					}
					if(m_language==-1){
						c_Config.m_language=-1;
						c_Texts.m_setup();
					}else{
						c_Texts.m_language=m_language;
					}
					c_Texts.m_load();
					SpiderScreen t_ss=SpiderScreen.getScreen();
					t_ss.btnUndo.text=c_Texts.m_messages[2];
					t_ss.btnHint.text=c_Texts.m_messages[13];
					t_ss.btnAutoComplete.text=c_Texts.m_messages[16];
					c_IGAudio.m_play(c_Resources.m_sndMenu,-1,0,1.0f);
				}
			}
		}
		return 0;
	}
	public static int m_show(){
		// Only a hidden dialog starts opening.
		if(m_state==0){
			m_state=1;
		}
		return 0;
	}
}
