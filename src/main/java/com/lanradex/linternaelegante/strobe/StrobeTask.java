/*
 * requestStop is called on the main thread and the background loop reads the flag, so the flag is
 * volatile. The loop checks it once per cycle, after the off half, so the loop always ends with
 * the torch off.
 */
package com.lanradex.linternaelegante.strobe;

import android.os.AsyncTask;

import com.lanradex.linternaelegante.morse.Flashlight;

/**
 * Background strobe: torch on for half the period, off for the other half, until asked to stop.
 */
class StrobeTask extends AsyncTask {
	volatile boolean cancelled = false;
	final Flashlight flashlight;
	final int period;

	StrobeTask(Flashlight flashlight, int period) {
		this.flashlight = flashlight;
		this.period = period;
	}

	public void requestStop() {
		cancelled = true;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		while (!cancelled) {
			flashlight.turnOn();
			// Odd periods lose a millisecond: 333 gives two sleeps of 166.
			try{Thread.sleep(period / 2); }catch(Exception ex){ex.printStackTrace();}
			flashlight.turnOff();
			try{Thread.sleep(period / 2); }catch(Exception ex){ex.printStackTrace();}
		}
		return null;
	}
}
