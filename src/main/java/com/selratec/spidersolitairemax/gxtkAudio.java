/*
 * Plays samples through one SoundPool with eight channels. Each channel keeps the stream id it
 * last started, its volume and its rate, so SetVolume and SetRate act on a running stream and on
 * later plays. An asset is copied to a cache file before loading, because SoundPool loads from a
 * path.
 */
package com.selratec.spidersolitairemax;

import android.media.AudioAttributes;
import android.media.SoundPool;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

class gxtkAudio{
	static final int CHANNELS=8;
	SoundPool pool;
	int[] streams=new int[CHANNELS];
	float[] volumes=new float[CHANNELS];
	float[] rates=new float[CHANNELS];

	gxtkAudio(){
		AudioAttributes attrs=new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
		pool=new SoundPool.Builder().setMaxStreams(CHANNELS).setAudioAttributes(attrs).build();
		for(int i=0;i<CHANNELS;i++){
			volumes[i]=1;
			rates[i]=1;
		}
	}

	gxtkSample LoadSample(String path){
		InputStream in=BBGame.Game().OpenInputStream(path);
		if(in==null) return null;
		// Every character except letters, digits and dots becomes an underscore, so sfx/a.wav is
		// cached as sfx_a.wav.
		File f=new File(BBAndroidGame.AndroidGame().GetActivity().getCacheDir(),path.replaceAll("[^A-Za-z0-9.]","_"));
		try(InputStream src=in){
			Files.copy(src,f.toPath(),StandardCopyOption.REPLACE_EXISTING);
		}catch(java.io.IOException e){
			return null;
		}
		int sound=pool.load(f.getAbsolutePath(),1);
		if(sound==0) return null;
		return new gxtkSample(sound,f.getAbsolutePath());
	}

	int PlaySample(gxtkSample sample,int channel,int flags){
		// One stream per channel: the previous one is stopped first, and the channel must lie in
		// 0..7.
		if(streams[channel]!=0) pool.stop(streams[channel]);
		// Flag bit 0 makes the sample loop forever.
		int loop=(flags&1)!=0 ? -1 : 0;
		float v=volumes[channel];
		streams[channel]=pool.play(sample.sound,v,v,1,loop,rates[channel]);
		return 0;
	}

	int SetVolume(int channel,float volume){
		volumes[channel]=volume;
		if(streams[channel]!=0) pool.setVolume(streams[channel],volumes[channel],volumes[channel]);
		return 0;
	}

	int SetRate(int channel,float rate){
		rates[channel]=rate;
		if(streams[channel]!=0) pool.setRate(streams[channel],rates[channel]);
		return 0;
	}

	int SetMusicVolume(float volume){
		return 0;
	}

	int StopMusic(){
		return 0;
	}
}
