/*
 * Shows the main menu in portrait without a title bar and loads a banner ad into it. Each button
 * opens one of the other screens: the flashlight, the Morse converter, the strobe setup, the
 * settings and the about page.
 */
package com.lanradex.linternaelegante.one;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.lanradex.linternaelegante.R;
import com.lanradex.linternaelegante.strobe.StrobeLightConfig;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class MenuMain extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_main);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
	    AdView adView = (AdView)this.findViewById(R.id.adview);
	    // A new AdRequest is built on every onCreate, so recreating the activity loads the banner
	    // again.
	    AdRequest adRequest = new AdRequest();
	    adView.loadAd(adRequest);
	    
	    EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    /**
     * Bound by name from the layout's onClick attributes, so these methods must stay public, take
     * one View and keep their names.
     */
    public void lanzarLinterna(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
    
    public void lanzarMorse(View v) {
        Intent intent = new Intent(this, ConverterActivity.class);
        startActivity(intent);
    }
    public void lanzarStrobo(View v) {
        Intent intent = new Intent(this, StrobeLightConfig.class);
        startActivity(intent);
    }
    public void lanzarPreferencias(View v) {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }
    public void lanzarAcercaDe(View v) {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }
}
