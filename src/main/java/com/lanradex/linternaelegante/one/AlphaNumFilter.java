/*
 * Input filter for the plain-text field: an insertion passes unchanged only when every character
 * is an ASCII letter, digit or space. Returning null keeps the source. Returning an empty string
 * drops the whole insertion, so pasting "ab!" adds nothing.
 */
package com.lanradex.linternaelegante.one;

import android.text.InputFilter;
import android.text.Spanned;

class AlphaNumFilter implements InputFilter {
	
	final ConverterActivity activity;
	
	AlphaNumFilter(ConverterActivity activity) {
		this.activity = activity;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

		String resultado = null;
		int i=start;
        
		while(i<end){
        	char c = source.charAt(i);
        	String sc = Character.toString(c);
        	
        	if(!sc.matches("[a-zA-Z0-9 ]")){
                resultado="";
                break;
            }
            i++;
		}			
        
        	return resultado;
    }
}
