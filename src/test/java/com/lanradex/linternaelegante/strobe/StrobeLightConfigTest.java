/*
 * Runs the strobe screen in Robolectric and watches the flash mode of the camera inside its
 * Flashlight, read by reflection. Seeing on, off and on again shows that the task keeps cycling
 * and does not just switch once.
 */
package com.lanradex.linternaelegante.strobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StrobeLightConfigTest {

	/** Waits for the flash mode that the strobe's background task sets; it times nothing. */
	static void awaitFlashMode(Camera camera, String mode) throws InterruptedException {
		for (int i = 0; i < 10000 && !mode.equals(camera.getParameters().getFlashMode()); i++) { Thread.sleep(1); }
		assertEquals(mode, camera.getParameters().getFlashMode());
	}

	@Test
	public void strobeFlashesAtTheChosenSpeedAndStopsOff() throws InterruptedException {
		StrobeLightConfig strobe = Robolectric.setupActivity(StrobeLightConfig.class);
		Camera camera = ReflectionHelpers.getField(strobe.flashlight, "camera");
		// Child 2 of the speed bar's parent serves as the start and stop button.
		View button = ((ViewGroup) strobe.speedBar.getParent()).getChildAt(2);

		strobe.speedBar.setProgress(strobe.speedBar.getMax());
		button.performClick();
		int fastPeriod = strobe.task.period;
		awaitFlashMode(camera, Camera.Parameters.FLASH_MODE_TORCH);
		awaitFlashMode(camera, Camera.Parameters.FLASH_MODE_OFF);
		awaitFlashMode(camera, Camera.Parameters.FLASH_MODE_TORCH);
		// Stopping waits for the task inside the click, so the field is cleared and the torch is
		// off as soon as the click returns, with no polling.
		button.performClick();
		assertNull(strobe.task);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

		strobe.speedBar.setProgress(0);
		button.performClick();
		// Only the order is checked: progress 0 gives 1000 ms, longer than 1000 / (max + 1) at
		// full speed.
		assertTrue(strobe.task.period > fastPeriod);
		button.performClick();
	}
}
