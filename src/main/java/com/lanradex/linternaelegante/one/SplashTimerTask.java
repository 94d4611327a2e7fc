package com.lanradex.linternaelegante.one;

import android.content.Intent;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread. It finishes the splash so Back does not return to it, and cancels
 * the Timer so its thread ends.
 */
class SplashTimerTask extends TimerTask {
	
	final SplashActivity activity;
	
	SplashTimerTask(SplashActivity activity) { this.activity = activity; }

	@Override
	public void run() {
		Intent myIntent = new Intent().setClass(this.activity, MenuMain.class );
		this.activity.startActivity(myIntent);
		this.activity.finish();
		this.activity.timer.cancel();
	}
}
