/*
 * Wraps the system Vibrator. vibrate starts a pulse of vibrateDuration milliseconds (10 s), which
 * callers end early with stopVibrate. isSupported reports whether the device has a vibrator.
 */
package com.lanradex.linternaelegante.morse;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class VibratorController {
	private Vibrator vibrator;
	private final int vibrateDuration = 10000;
	
	public VibratorController(Activity activity) {
		vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public boolean isSupported() {
		
		return vibrator.hasVibrator();
		}
	
	public void vibrate() {
		vibrator.vibrate(vibrateDuration);
	}
	
	public void stopVibrate() {
		vibrator.cancel();
	}
	
}
