/*
 * One Flashlight is shared by the screen and the running StrobeTask. It is opened on every resume
 * and released on every pause, after stopStrobe has waited for the task to leave its loop, so
 * release follows the task's last torch call. A non-null task field means a strobe is running.
 */
package com.lanradex.linternaelegante.strobe;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import com.lanradex.linternaelegante.R;
import com.lanradex.linternaelegante.morse.Flashlight;

/**
 * Strobe. The button starts and stops a StrobeTask flashing the torch, with a period taken from
 * the speed bar: one flash a second at the lowest speed, five at the highest.
 */
public class StrobeLightConfig extends Activity {

	final Flashlight flashlight = new Flashlight();
	SeekBar speedBar;
	StrobeTask task = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must come before the content view is set, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.strobe);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		speedBar = (SeekBar) findViewById(R.id.seekVelocidad);
	}

	@Override
	protected void onResume() {
		super.onResume();
		flashlight.open(0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopStrobe();
		flashlight.release();
	}

	/**
	 * Bound from the layout's onClick.
	 */
	public void toggleStrobe(View v) {
		if (task != null) { stopStrobe(); }
		else {
			// Progress 0 gives 1000 ms, one flash a second, and progress 4 gives 1000 / 5 = 200
			// ms, five a second; the + 1 keeps the divisor above zero.
			task = new StrobeTask(flashlight, 1000 / (speedBar.getProgress() + 1));
			task.execute();
		}
	}

	/**
	 * Waits for the task to leave its loop, which ends with the torch off.
	 */
	private void stopStrobe() {
		if (task != null) {
			task.requestStop();
			try{ task.get(); }catch(Exception ex){ex.printStackTrace();}
			task = null;
		}
	}
}
