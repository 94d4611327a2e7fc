/*
 * Tests the torch screen MainActivity and the About screen through Robolectric shadows. The camera
 * and flash features are set on the package manager before the activity is built, because setup
 * already chooses between the switch and the no-flash dialog. Results come from the activity's
 * fields and from shadows of the camera, the notification manager, the button drawable and the
 * media player.
 */
package com.lanradex.linternaelegante.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;

import com.lanradex.linternaelegante.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TorchAndAboutTest {

	/** The host: a device with a camera, with or without its flash, and sounds that the media player can play. */
	static ActivityController<MainActivity> torch(boolean flash) {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
		// MediaInfo(100, 0) gives every source a 100 ms duration and no preparation delay, so the
		// switch sound can be prepared and started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100, 0));
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/**
	 * The camera is read again on each call because the lifecycle steps below release it, and
	 * later checks need the current one.
	 */
	static Camera camera(MainActivity activity) { return ReflectionHelpers.getField(activity, "camera"); }

	static ShadowNotificationManager notifications(MainActivity activity) {
		return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/**
	 * Checks every output of a switch together: the flag, the flash mode, a preview that runs only
	 * while on, the button image, the ticker of notification 1, and that the switch sound was
	 * started.
	 */
	static void assertTorch(MainActivity activity, boolean on) {
		assertEquals(on, activity.flashOn);
		assertEquals(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF,
				camera(activity).getParameters().getFlashMode());
		assertEquals(on, shadowOf(camera(activity)).isPreviewing());
		assertEquals(on ? R.drawable.btn_on : R.drawable.btn_off, shadowOf(activity.switchButton.getDrawable()).getCreatedFromResId());
		// String.valueOf turns the CharSequence ticker into text, and a missing ticker into
		// "null", which fails the comparison.
		assertEquals(on ? "LED is ON" : "LED is OFF", String.valueOf(notifications(activity).getNotification(1).tickerText));
		assertEquals(R.raw.light_switch, shadowOf(activity.switchSound).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.switchSound).getState());
	}

	@Test
	public void switchTurnsTorchOnAndOffAndFollowsTheLifecycle() {
		ActivityController<MainActivity> controller = torch(true);
		MainActivity activity = controller.get();
		activity.switchButton.performClick();
		assertTorch(activity, true);
		activity.switchButton.performClick();
		assertTorch(activity, false);

		// The torch is turned on before pausing, to show that pause turns it off and restart
		// brings it back.
		activity.switchButton.performClick();
		controller.pause();
		assertTorch(activity, false);
		// The camera is captured before stop because stop must release this same camera.
		Camera released = camera(activity);
		controller.stop();
		assertTrue(shadowOf(released).isReleased());
		controller.restart().start().resume();
		assertTorch(activity, true);
		controller.pause().stop().destroy();
		// Destroy removes notification 1.
		assertNull(notifications(activity).getNotification(1));
	}

	@Test
	public void torchIgnoresTapsWithoutCameraAndRepeatedTurnOn() {
		ActivityController<MainActivity> controller = torch(true);
		MainActivity activity = controller.get();
		controller.pause().stop();
		// With the camera released by stop, a tap must leave the flag false and post nothing.
		activity.switchButton.performClick();
		assertFalse(activity.flashOn);
		assertEquals(0, notifications(activity).size());

		controller.start().resume();
		activity.turnOn();
		Object posted = notifications(activity).getNotification(1);
		// A second turnOn while the torch is on must not post again, so the first notification
		// object is still the one shown.
		activity.turnOn();
		assertSame(posted, notifications(activity).getNotification(1));
	}

	@Test
	public void withoutFlashDialogOkFinishes() {
		MainActivity activity = torch(false).get();
		// The dialog is already showing when setup returns, because the flash feature is false.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.error), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.no_soporta_camara), shadowOf(dialog).getMessage());
		assertFalse(activity.switchButton.hasOnClickListeners());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog passes its button click to the main looper as a message, so the looper is
		// idled before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aboutImageTapCloses() {
		AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
		about.findViewById(R.id.imageView1).performClick();
		assertTrue(about.isFinishing());
	}
}
