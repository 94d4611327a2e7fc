/*
 * Handles the switch button, turning the light off or on according to MainActivity's flashOn flag.
 */
package com.lanradex.linternaelegante.one;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	ToggleClickListener(MainActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) {
		if (activity.flashOn) { activity.turnOff(); }
		else { activity.turnOn(); }
	}
}
