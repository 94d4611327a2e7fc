/*
 * Plays one short sample from the morse.mp3 asset through a SoundPool on the music stream. The
 * constructor loads the sample. play starts it once without looping and keeps the stream id, so
 * stop can halt that playback.
 */
package com.lanradex.linternaelegante.morse;

import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

public class SoundPlayer {

	private int streamId;
	private AssetManager assets;
	private SoundPool pool;
	private int soundId;
	
	boolean loaded = false;
	
	public SoundPlayer(AssetManager assets) {
		this.assets = assets;
		pool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		
		try { //Carga el archivo asset morse.mp3
			soundId = pool.load(this.assets.openFd("morse.mp3"), 1);
			//Marca el sonido como cargado al terminar la carga
			pool.setOnLoadCompleteListener(new SoundLoadListener(this));	
		} catch (IOException e) { e.printStackTrace(); }
		
	}

	public void play() {
		streamId = pool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);	
	}
	
	public void stop() {
        pool.stop(streamId);		
	}
}
