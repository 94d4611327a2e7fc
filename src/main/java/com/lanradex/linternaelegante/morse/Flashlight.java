/*
 * Drives the device flash through the legacy Camera API by switching one held Camera between torch
 * and off flash modes. open must run first: it releases any camera already held, opens the one at
 * the given index and starts it with the flash off. release frees the camera and clears the field,
 * so later turnOn and turnOff calls return at once.
 */
package com.lanradex.linternaelegante.morse;

import android.hardware.Camera;
import android.util.Log;

/**
 * Wraps one Camera whose torch mode serves as the flash. turnOn and turnOff do nothing without a
 * prior successful open.
 */
public class Flashlight {
	/**
	 * Null before open, after release, and when Camera.open throws, since release has already
	 * cleared it.
	 */
	private Camera camera;
	
	public void turnOn() {
		if(camera == null) return;
		Camera.Parameters cameraParameters;
        cameraParameters = camera.getParameters();
        cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(cameraParameters);
	}
	
	public void open(final int pos) {

		try {
			this.release();
        	camera = Camera.open(pos);
        	final Camera.Parameters cameraParameters = camera.getParameters();
        	cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        	camera.setParameters(cameraParameters);
        }
        catch(final Exception ex) {
            ex.printStackTrace();
            Log.e("Error con la camara. Fallo al abrir. Error: ", ex.getMessage()); 
        }		
	}

	public void release() {
		if(camera !=null) {
        	camera.stopPreview();
            camera.release();
            camera = null; 
        }
	}
	
	public void turnOff() {
		if(camera == null) return;
		Camera.Parameters cameraParameters;
        cameraParameters = camera.getParameters();
        cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(cameraParameters);
	}

}
