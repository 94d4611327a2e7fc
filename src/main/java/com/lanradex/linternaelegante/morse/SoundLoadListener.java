/*
 * Marks the given SoundPlayer as loaded once its SoundPool reports a finished load, whatever the
 * status value.
 */
package com.lanradex.linternaelegante.morse;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	
	final SoundPlayer player;
	
	SoundLoadListener(SoundPlayer player) {
		this.player = player;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		player.loaded = true;
	}
}
