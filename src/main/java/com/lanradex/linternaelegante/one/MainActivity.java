/*
 * Runs a simple torch screen: one image button toggles the flash in torch mode through a Camera
 * the activity holds. Each change plays a switch sound, posts a status notification and swaps the
 * button image. flashOn is the state that turnOn, turnOff and ToggleClickListener share; both
 * methods act only when the camera and its parameters are present and the state would change. The
 * camera opens in onResume and is released in onStop. onPause turns the light off first, and
 * onRestart reopens the camera and lights it again.
 */
package com.lanradex.linternaelegante.one;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.lanradex.linternaelegante.R;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.ads.AdView;

public class MainActivity extends Activity implements View.OnClickListener {
	
	
	
	boolean flashOn;
	private boolean hasFlash;

    /**
     * Null while released; openCamera opens only when this is null, so it never opens a second
     * Camera over a held one.
     */
    private Camera camera;
    /**
     * Set by openCamera and read again on each toggle; it is not cleared when the camera is
     * released.
     */
    Camera.Parameters cameraParameters;
    
    private NotificationManager notificationManager;
    
    ImageButton switchButton;
    
    MediaPlayer switchSound;
 

    private void openCamera() {
        if (this.camera == null) {
            try {
                // Camera.open() without an index takes the first back-facing camera, and throws
                // RuntimeException when the camera is busy or absent.
                this.camera = Camera.open();
                this.cameraParameters = camera.getParameters();
            } catch (RuntimeException ex) {
                Log.e("Error con la camara. Fallo al abrir. Error: ", ex.getMessage());
            }
        }
    }

    final void turnOn() {
    	if(this.flashOn == false && camera != null && cameraParameters != null) {
    		
    		playSwitchSound();
    		
    		this.cameraParameters = this.camera.getParameters();
            this.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            this.camera.setParameters(this.cameraParameters);
            this.camera.startPreview();
            this.flashOn = true;
            
			// Both states post under id 1, so each notice replaces the previous one instead of
			// stacking, and onDestroy cancels that same id.
			Notification notification = new Notification(R.drawable.ic_launcher, "LED is ON", System.currentTimeMillis());
			notification.setLatestEventInfo(this, "Linterna LED", "Lumen Works", PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0));
			notificationManager.notify(1, notification);
			
			updateButton();
    	}
    }

    final void turnOff() {
    	if(this.flashOn == true && this.camera != null && this.cameraParameters != null) {
    		
    		playSwitchSound();
    		
    		this.cameraParameters = camera.getParameters();
            this.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            this.camera.setParameters(this.cameraParameters);
            this.camera.stopPreview();

            this.flashOn = false;
            
			Notification notification = new Notification(R.drawable.ic_launcher, "LED is OFF", System.currentTimeMillis());
			notification.setLatestEventInfo(this, "Linterna LED", "Lumen Works", PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0));
			notificationManager.notify(1, notification);
			
			updateButton();

        }
    }

    private void playSwitchSound() {

		// Both branches load the same clip; a new MediaPlayer is created for each toggle and
		// MediaReleaseListener frees it when it finishes.
		if(flashOn) { switchSound = MediaPlayer.create(this, R.raw.light_switch); }
		else {switchSound = MediaPlayer.create(this, R.raw.light_switch); }
		switchSound.setOnCompletionListener(new MediaReleaseListener(this));
		switchSound.start();
    	
    }

    private void updateButton() {
    	if(flashOn) {
    		switchButton.setImageResource(R.drawable.btn_on);
    	}
    	else {
    		switchButton.setImageResource(R.drawable.btn_off);
    	}    
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);	
        setContentView(R.layout.activity_main);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
    	notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    	AdView adView = (AdView)this.findViewById(R.id.adview);
    	
        switchButton = (ImageButton) findViewById(R.id.btnSwitch);
        // Checked once; when false, onResume and onRestart skip opening the camera.
        hasFlash = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    	
        // Without a camera flash only the error dialog is shown, and its OK button finishes the
        // activity. The switch gets no listener.
        if (!hasFlash) {
            AlertDialog alert = new AlertDialog.Builder(MainActivity.this).create();
            alert.setTitle(getString(R.string.error));
            alert.setMessage(getString(R.string.no_soporta_camara));
            alert.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new FinishOnClickListener(this));
            alert.show();        
        } 
        
        else {
            updateButton();
            this.switchButton.setOnClickListener(new ToggleClickListener(this));
        }

    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Removes the light notification, which would otherwise remain after the activity is gone.
    	notificationManager.cancel(1);
    }
    @Override
    protected void onPause() {
    	// Runs before onStop releases the camera, so the light, the button and the notification
    	// end as OFF; it does nothing when already off.
    	turnOff();
        super.onPause();
    }

    @Override
    protected void onRestart() {
    	super.onRestart();
    	// onStop released the camera and onResume comes only after this, so it is opened here.
    	if(hasFlash) openCamera();
    	turnOn();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if(hasFlash)
        openCamera();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {

        super.onStop();
        // Releasing here frees the camera while the screen is hidden; clearing the field lets
        // openCamera open it again later.
        if (this.camera != null) {
            this.camera.release();
            this.camera = null;
        }
        EasyTracker.getInstance(this).activityStop(this);
    }

	@Override
	public void onClick(View view) {

	}

}
