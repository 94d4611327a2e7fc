// Stand-in for the analytics tracker that the activities call as p: p.a(context) gives the one
// shared tracker, a(activity) marks a screen started and b(activity) a screen stopped. It tracks
// nothing and sends nothing.
package com.google.a.a.a;

import android.app.Activity;
import android.content.Context;

public class p {

	private static final p instance = new p();

	public static p a(Context context) {
		return instance;
	}

	public void a(Activity activity) {
	}

	public void b(Activity activity) {
	}
}
