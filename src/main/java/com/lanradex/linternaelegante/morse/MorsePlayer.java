/*
 * Plays a Morse string as timed signals on the flash, the sound and the vibrator, each switched by
 * a shared preference. playMorse hands the string to a new MorseTask, whose worker thread calls
 * the dot, dash and pause methods. These block that thread while turnOn starts the enabled outputs
 * and turnOff stops them. openCamera must run before playing, and stop releases the camera.
 */
package com.lanradex.linternaelegante.morse;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.lanradex.linternaelegante.R;

public class MorsePlayer {
	
	String currentMessage;


	// Opciones	
	private final boolean soundDefault = true;
	private final boolean vibrateDefault = true;
	private final boolean flashDefault = false;
	private final String durationDefault = "200";	
	
	
	// Duraciones de subclases	
	private final int dotUnit = 1;
	/**
	 * Multipliers of the duration preference; with the default of 200 ms a dash stays lit 600 ms
	 * and a word pause waits 1400 ms.
	 */
	private final int dashUnit = 3;
	private final int wordUnit = 7; 
	private Flashlight flashlight = null;
	private VibratorController vibrator = null;
	private SoundPlayer sound = null;

	private SharedPreferences preferences;
	/**
	 * Built here but never executed, so stop and playMorse can call requestStop before the first
	 * play.
	 */
	private MorseTask task = null;
	private Activity activity;
	private String soundKey;
	private String vibrateKey;
	private String flashKey;
	private String durationKey;
	
	public MorsePlayer(Activity activity) {
		this.activity = activity;
		preferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
		soundKey = this.activity.getString(R.string.SONCHECKBOXKEY);
		vibrateKey = this.activity.getString(R.string.VIBREURCHECKBOXKEY);
		flashKey = this.activity.getString(R.string.FLASHCHECKBOXKEY);
		durationKey = this.activity.getString(R.string.DUREEPOINTLISTKEY);
		task = new MorseTask(this);
		
		this.flashlight = new Flashlight();
		this.vibrator = new VibratorController(activity);
		this.sound = new SoundPlayer(activity.getAssets());
		
	}
	/**
	 * Runs on the task's thread: starts the outputs, sleeps for the units, then stops every
	 * output.
	 */
	final void flashDot (int delay) { turnOn(); try{Thread.sleep(delay*dotUnit); }catch(Exception ex){ex.printStackTrace();} turnOff(); }
	final void flashDash (int delay) { turnOn(); try{Thread.sleep(delay*dashUnit); }catch(Exception ex){ex.printStackTrace();} turnOff();}
	final void pauseDash (int delay) { try{Thread.sleep(delay*dashUnit); }catch(Exception ex){ex.printStackTrace();} }
	final void pauseWord (int delay) { try{Thread.sleep(delay*wordUnit); }catch(Exception ex){ex.printStackTrace();} }
	
	private boolean isSoundEnabled() { return preferences.getBoolean(soundKey, soundDefault); }
	private boolean isVibrateEnabled() { return  preferences.getBoolean(vibrateKey, vibrateDefault); }
	private boolean isFlashEnabled() { return preferences.getBoolean(flashKey, flashDefault); }
	/**
	 * The duration is stored as a string; a value that is not a whole number makes parseInt throw
	 * NumberFormatException.
	 */
	final int getDuration() { return Integer.parseInt(preferences.getString(durationKey, durationDefault)); }
	
	public void stop() {
		
        if (task != null) 
        	task.requestStop();
        
        // Waits until a running task has left its loop. Only then is the camera released.
        if (task.getStatus() == AsyncTask.Status.RUNNING) try{ task.get(); }catch(Exception ex){ex.printStackTrace();}
        flashlight.release();
        
	}
	
	public void openCamera() {
        // Flashlight.turnOff runs for every signal whatever the flash preference, so the camera
        // is opened before playing.
        flashlight.open(0);
	}
	
	public void turnOn(){
		// Preferences are read at every signal, so a settings change applies from the next dot or
		// dash.
		if(isFlashEnabled()) { flashlight.turnOn(); } 
		if(isSoundEnabled()) { sound.play(); }
		if(vibrator.isSupported() && isVibrateEnabled()) { vibrator.vibrate(); }
	}
	public void turnOff(){
		flashlight.turnOff();
		sound.stop();
		vibrator.stopVibrate();
	}
	
	/**
	 * The old task is only asked to stop, and it ends after its current signal.
	 */
	public void playMorse(String morse) {
		this.currentMessage = morse;
		task.requestStop();
		task = new MorseTask(this);
        task.execute(new String[] {morse});
	}
}
