// Stand-in for the analytics tracker that the activities call: getInstance(context) gives the one
// shared tracker, activityStart(activity) marks a screen started and activityStop(activity) a
// screen stopped. It tracks nothing and sends nothing.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

	private static final EasyTracker instance = new EasyTracker();

	public static EasyTracker getInstance(Context context) {
		return instance;
	}

	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}
}
