/*
 * Input filter for the Morse field: an insertion made only of underscore, dot, slash and space
 * passes unchanged. Any other character makes the filter return an empty string, which drops the
 * whole insertion. These four symbols are the ones MorseTask acts on.
 */
package com.lanradex.linternaelegante.one;

import android.text.InputFilter;
import android.text.Spanned;

class SymbolFilter implements InputFilter {
	
	final ConverterActivity activity;

	SymbolFilter(ConverterActivity activity) {
		this.activity = activity;
	}
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String resultado = null;
		int i=start;
        
		while(i<end){
        	char c = source.charAt(i);
        	String sc = Character.toString(c);
        	
        	if(!sc.matches("[_./ ]")){
                resultado="";
                break;
            }
            i++;
		}

        	return resultado;
    }
	
}
