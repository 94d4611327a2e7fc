/*
 * Keeps the plain field in step with the Morse field. Before a change it detaches the plain
 * field's watcher, on the change it writes the decoded text there, and after the change it
 * reattaches that watcher, so the write does not echo back into the Morse field.
 */
package com.lanradex.linternaelegante.one;

import android.text.Editable;
import android.text.TextWatcher;

class FromMorseWatcher implements TextWatcher{
	
	final ConverterActivity activity;
	
	FromMorseWatcher(ConverterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable txt) {
		activity.plainText.addTextChangedListener(activity.plainWatcher);	
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		activity.plainText.removeTextChangedListener(activity.plainWatcher);
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.plainText.setText(activity.converter.fromMorse(s.toString()));	
	}
	

}
