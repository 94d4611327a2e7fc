/*
 * Plays a Morse string on an AsyncTask worker thread one character at a time. A dot gives a short
 * signal, an underscore a long one, a space or slash a pause, and any other character gives only
 * the gap. After every character the task sleeps one unit more, so with 200 ms a dot takes 400 ms
 * in all. requestStop sets a volatile flag that is read before each character, so playback ends
 * after the current one.
 */
package com.lanradex.linternaelegante.morse;

import android.os.AsyncTask;

class MorseTask extends AsyncTask {
	volatile boolean cancelled = false;
	final MorsePlayer player;
    
	MorseTask(MorsePlayer player) {
		this.player = player;
	}
	
    protected Void playSequence(String... secuencia) {
    	int duracion = player.getDuration();
    	
    	// Para cada character
    	int i=0;
		while(i < secuencia[0].length() && !cancelled) {

			// Obtiene la character
			String inChar = String.valueOf(secuencia[0].charAt(i));
			
			// Define que hacer
			if(inChar.equalsIgnoreCase(".")) player.flashDot(duracion); 
			else if (inChar.equalsIgnoreCase("_")) player.flashDash(duracion); 
			else if (inChar.equalsIgnoreCase(" ")) player.pauseDash(duracion); 
			else if (inChar.equalsIgnoreCase("/")) player.pauseWord(duracion); 
			
			// Pausa independiente de la character
			try{Thread.sleep(duracion); }catch(Exception ex){ex.printStackTrace();}
			i++;
		}
		
		// Resetea el boolean del cancelador
		cancelled = false;
		return null;
    }
    
    public void requestStop() {
        cancelled = true;
    }
    
    @Override
    protected Object doInBackground(Object[] secuencia) {
		return playSequence((String[]) secuencia);
    }  
}
