/*
 * Shows a splash screen and, after delayMillis (one second), lets a SplashTimerTask open the main
 * menu. The Timer is held in a package field so the task can cancel it once it has run.
 */
package com.lanradex.linternaelegante.one;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.lanradex.linternaelegante.R;
import com.google.analytics.tracking.android.EasyTracker;

public class SplashActivity extends Activity {
	
    private long delayMillis = 1000L;
    java.util.Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        EasyTracker.getInstance(this).activityStop(this);
        
        SplashTimerTask task = new SplashTimerTask(this);
        timer = new java.util.Timer();
        timer.schedule(task, delayMillis);
    }
}
