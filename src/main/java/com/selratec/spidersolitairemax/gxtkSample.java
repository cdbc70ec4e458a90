/*
 * Pairs a SoundPool sound id with the path of its cached file.
 */
package com.selratec.spidersolitairemax;

class gxtkSample{
	int sound;
	String file;

	gxtkSample(int sound,String file){
		this.sound=sound;
		this.file=file;
	}
}
