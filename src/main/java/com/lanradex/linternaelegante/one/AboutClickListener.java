/*
 * Keeps the activity it was built with and finishes that activity on a click of whatever view it
 * is set on.
 */
package com.lanradex.linternaelegante.one;

import android.view.View;

/**
 * Closes the About screen when its image is tapped, returning to the menu.
 */
class AboutClickListener implements View.OnClickListener {
	
	final AboutActivity activity;
	AboutClickListener(AboutActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) { activity.finish(); }
}
