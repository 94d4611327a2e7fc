/*
 * Shows the about screen in portrait with no title bar, and passes taps on its image to an
 * AboutClickListener that is given this activity.
 */
package com.lanradex.linternaelegante.one;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.lanradex.linternaelegante.R;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.ads.AdView;

public class AboutActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, or Android throws an exception when
        // the feature is requested.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AdView adView = (AdView)this.findViewById(R.id.adview);
	    EasyTracker.getInstance(this).activityStop(this);
	    
	    ImageView image = (ImageView) findViewById(R.id.imageView1);
	    image.setOnClickListener(new AboutClickListener(this));
	    
    }

	
}
