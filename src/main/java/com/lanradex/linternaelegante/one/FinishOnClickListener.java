/*
 * Dialog button handler that finishes the given MainActivity, whichever button was pressed.
 */
package com.lanradex.linternaelegante.one;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	FinishOnClickListener(MainActivity activity) {this.activity = activity; }

	@Override
	public void onClick(DialogInterface dialog, int which) { activity.finish(); }
}
