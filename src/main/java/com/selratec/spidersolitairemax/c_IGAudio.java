/*
 * Wraps loaded sounds and plays them over a rotating set of channels, 0 to m_MAX_CHANNELS
 * inclusive. The volume setters keep c_Config in step with the audio layer. m_loadAudio returns a
 * wrapper even when loading fails and leaves m_sound null. m_play then skips playback and returns
 * the current rotating channel.
 */
package com.selratec.spidersolitairemax;

class c_IGAudio
{
	c_Sound m_sound;
	int m_channel;
	static int m_curSound;
	static int m_MAX_CHANNELS;
	public static int m_setAudioVol(float t_vol){
		c_Config.m_audioVol=t_vol;
		// The loop bound is inclusive, so m_MAX_CHANNELS+1 channels get the volume.
		for(int t_f=0;t_f<=c_IGAudio.m_MAX_CHANNELS;t_f=t_f+1){
			bb_audio.g_SetChannelVolume(t_f,t_vol);
		}
		return 0;
	}
	public static int m_setMusicVol(float t_vol){
		c_Config.m_musicVol=t_vol;
		bb_audio.g_SetMusicVolume(t_vol);
		return 0;
	}
	public static int m_setupAudio(){
		c_Config.m_audioVol=1.0f;
		c_Config.m_musicVol=0.700f;
		return 0;
	}
	public c_IGAudio(){
		m_sound=null;
		m_channel=0;
	}
	public final c_IGAudio m_IGAudio_new(){
		return this;
	}
	public static c_IGAudio m_loadAudio(String t_file){
		c_IGAudio t_iga=(new c_IGAudio()).m_IGAudio_new();
		String t_Extension=".wav";
		// A name without a dot gets .wav appended.
		if(t_file.indexOf(".",0)!=-1){
			bb_std_lang.print("loading:"+t_file);
			t_iga.m_sound=bb_audio.g_LoadSound(t_file);
			if(t_iga.m_sound==null){
				bb_std_lang.print("Error loading sound "+t_file);
			}else{
				bb_std_lang.print("Loaded sound "+t_file);
			}
		}else{
			bb_std_lang.print("loading:"+t_file+t_Extension);
			t_iga.m_sound=bb_audio.g_LoadSound(t_file+t_Extension);
			if(t_iga.m_sound==null){
				bb_std_lang.print("Error loading sound "+t_file);
			}else{
				bb_std_lang.print("Loaded sound "+t_file+t_Extension);
			}
		}
		return t_iga;
	}
	/**
	 * A non-negative t_useSound plays on that channel and returns it, and a negative one takes
	 * m_curSound and advances it. A null t_audio returns 0. Zero volume or a missing sound returns
	 * m_curSound unchanged.
	 */
	public static int m_play(c_IGAudio t_audio,int t_useSound,int t_flags,float t_rate){
		if(t_audio==null){
			bb_std_lang.print("Audio inexistente!");
			t_useSound=0;
		}else{
			if(c_Config.m_audioVol>0.0f){
				if(t_audio.m_sound!=null){
					if(t_useSound>=0){
						t_audio.m_channel=t_useSound;
						if(t_rate!=1.0f){
							bb_audio.g_SetChannelRate(t_useSound,t_rate);
						}else{
							bb_audio.g_SetChannelRate(t_useSound,1.0f);
						}
						bb_audio.g_PlaySound(t_audio.m_sound,t_useSound,t_flags);
					}else{
						t_audio.m_channel=c_IGAudio.m_curSound;
						if(t_rate!=1.0f){
							bb_audio.g_SetChannelRate(c_IGAudio.m_curSound,t_rate);
						}else{
							bb_audio.g_SetChannelRate(c_IGAudio.m_curSound,1.0f);
						}
						bb_audio.g_PlaySound(t_audio.m_sound,c_IGAudio.m_curSound,t_flags);
						// E.g. with m_MAX_CHANNELS 7 and m_curSound 3, the sound plays on 3, the
						// counter becomes 4 and 3 is returned. From 7 it plays on 7, wraps to 0
						// and returns 0.
						c_IGAudio.m_curSound+=1;
						if(c_IGAudio.m_curSound>c_IGAudio.m_MAX_CHANNELS){
							c_IGAudio.m_curSound=0;
							t_useSound=0;
						}else{
							t_useSound=c_IGAudio.m_curSound-1;
						}
					}
				}else{
					bb_std_lang.print("Erro ao tocar audio!");
					t_useSound=c_IGAudio.m_curSound;
				}
			}else{
				t_useSound=c_IGAudio.m_curSound;
			}
		}
		return t_useSound;
	}
	public static int m_stopMusic(){
		bb_audio.g_StopMusic();
		return 0;
	}
}
