/*
 * Frees a finished MediaPlayer's resources as soon as its playback completes.
 */
package com.lanradex.linternaelegante.one;

import android.media.MediaPlayer;

class MediaReleaseListener implements MediaPlayer.OnCompletionListener {

	final MainActivity activity;
	MediaReleaseListener(MainActivity activity) { this.activity = activity; }

	@Override
	public void onCompletion(MediaPlayer mp) { mp.release(); }
}
