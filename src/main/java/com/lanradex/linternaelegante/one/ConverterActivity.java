/*
 * Hosts a two-way converter between plain text and Morse and plays the Morse field through
 * MorsePlayer. Each field has a watcher that rewrites the other field. Filters limit the plain
 * field to letters, digits and spaces, and the Morse field to underscore, dot, slash and space.
 * onResume opens the camera, and onPause calls player.stop, which asks playback to end and
 * releases the camera.
 */
package com.lanradex.linternaelegante.one;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.lanradex.linternaelegante.R;
import com.lanradex.linternaelegante.morse.MorseConverter;
import com.lanradex.linternaelegante.morse.MorsePlayer;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.ads.AdView;

public class ConverterActivity extends Activity {
	
	MorseConverter converter;
	private  MorsePlayer player;
	
	/**
	 * Package-visible so each watcher can detach and reattach the other one while it writes the
	 * opposite field, which keeps the two from triggering each other.
	 */
	TextWatcher plainWatcher;
    TextWatcher morseWatcher;
	
    EditText plainText;
    EditText morseText;
    
    private Intent settingsIntent;
    
    private void initWatchers () {
    	plainWatcher = new ToMorseWatcher(this);
    	morseWatcher = new FromMorseWatcher(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_converter);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		
		converter = new MorseConverter();
		player = new MorsePlayer(this);
		settingsIntent = new Intent(this, SettingsActivity.class);
		
		plainText = (EditText) findViewById(R.id.editText);
		morseText = (EditText) findViewById(R.id.editMorse);

		// Watchers are created only after both fields are found, because each watcher reaches the
		// other field and its watcher through this activity.
		initWatchers();
		
        morseText.addTextChangedListener(morseWatcher);
        plainText.addTextChangedListener(plainWatcher);
        
        
        AdView adView = (AdView)this.findViewById(R.id.adview);
	    EasyTracker.getInstance(this).activityStop(this);
	    
	    AlphaNumFilter alphaFilter = new AlphaNumFilter(this);
		SymbolFilter symbolFilter = new SymbolFilter(this);
		plainText.setFilters(new InputFilter[] {alphaFilter});
		morseText.setFilters(new InputFilter[] {symbolFilter});

    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	player.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    	player.openCamera();
    }

    /**
     * Bound by name from the layout; plays whatever the Morse field holds at the moment of the
     * tap.
     */
    public void playMorse(View v) { player.playMorse(morseText.getText().toString());}

	public void startParameters(View v) {
		startActivityForResult(settingsIntent, 1);
	}
}
