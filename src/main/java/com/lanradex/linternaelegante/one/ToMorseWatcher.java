/*
 * Mirrors FromMorseWatcher: encodes each change of the plain field into the Morse field. It
 * detaches the Morse field's watcher for the write and reattaches it afterwards, so the update
 * does not loop back.
 */
package com.lanradex.linternaelegante.one;

import android.text.Editable;
import android.text.TextWatcher;

class ToMorseWatcher implements TextWatcher {
	
	final ConverterActivity activity;
	
	ToMorseWatcher(ConverterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable txt) {
		activity.morseText.addTextChangedListener(activity.morseWatcher);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
		activity.morseText.removeTextChangedListener(activity.morseWatcher);	
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.morseText.setText(activity.converter.toMorse(s.toString())); 
	}

}
