/*
 * The whole screen comes from the preferences XML, and PreferenceActivity saves each change
 * itself, so this code reads or writes no values.
 */
package com.lanradex.linternaelegante.one;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.lanradex.linternaelegante.R;

/**
 * Sound, vibration, flash and dot duration, stored in the default SharedPreferences under the
 * keys that MorsePlayer reads.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
