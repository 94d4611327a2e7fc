/*
 * Drives ConverterActivity in Robolectric: the two text fields filling each other, their input
 * filters, playing one dash, and releasing the camera on pause. The private player, its
 * flashlight, that flashlight's camera and the player's task are reached by field name through
 * ReflectionHelpers, so renaming those fields breaks these tests. Playback runs on a real
 * background thread, so await polls for each state, and the main looper is idled where the task's
 * result must be delivered.
 */
package com.lanradex.linternaelegante.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

	final ActivityController<ConverterActivity> controller = Robolectric.buildActivity(ConverterActivity.class).setup();
	final ConverterActivity activity = controller.get();

	/** Waits for a state that the player's background task brings about; it times nothing. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		// Tries up to 10000 times at 1 ms, about ten seconds, before the final assert fails.
		for (int i = 0; i < 10000 && !condition.getAsBoolean(); i++) { Thread.sleep(1); }
		assertTrue(condition.getAsBoolean());
	}

	@Test
	public void typingTextFillsMorse() {
		activity.plainText.setText("SOS sos");
		// The plain field keeps its lower case, because filling the Morse field must not write
		// back into it.
		assertEquals("... ___ .../... ___ ...", activity.morseText.getText().toString());
		assertEquals("SOS sos", activity.plainText.getText().toString());
	}

	@Test
	public void typingMorseFillsText() {
		activity.morseText.setText("... ___ .../.");
		assertEquals("SOS E", activity.plainText.getText().toString());
		assertEquals("... ___ .../.", activity.morseText.getText().toString());
	}

	@Test
	public void filtersDropInsertionsWithOtherCharacters() {
		activity.plainText.append("ab");
		// Each append is one insertion, and "-c" holds a character the filter rejects, so the
		// filter drops all of it, not only the '-'.
		activity.plainText.append("-c");
		assertEquals("ab", activity.plainText.getText().toString());
		activity.morseText.setText("._");
		// In the same way "._-" is refused whole, while "/. " has only accepted characters and is
		// kept.
		activity.morseText.append("._-");
		activity.morseText.append("/. ");
		assertEquals("._/. ", activity.morseText.getText().toString());
	}

	/** Types "t" and plays its dash, waiting to see the flash or the vibration switch on, then off. */
	Camera playDash(ShadowVibrator vibrator, boolean flash) throws InterruptedException {
		Object player = ReflectionHelpers.getField(activity, "player");
		Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(player, "flashlight"), "camera");
		// Lowercase "t" encodes to one dash, and child 3 of the Morse field's parent serves as the
		// play button.
		activity.plainText.setText("t");
		((ViewGroup) activity.morseText.getParent()).getChildAt(3).performClick();
		if (flash) await(() -> Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode()));
		else await(vibrator::isVibrating);
		// Playing is over only when the vibration is cancelled and the torch is off at the same
		// time.
		await(() -> vibrator.isCancelled() && Camera.Parameters.FLASH_MODE_OFF.equals(camera.getParameters().getFlashMode()));
		AsyncTask<?, ?, ?> task = ReflectionHelpers.getField(player, "task");
		// The task reaches FINISHED only after its result is handled on the main looper, so the
		// looper is idled on each try.
		await(() -> { shadowOf(Looper.getMainLooper()).idle(); return task.getStatus() == AsyncTask.Status.FINISHED; });
		return camera;
	}

	@Test
	public void playSwitchesDefaultOutputsOnAndOffAndPauseReleasesCamera() throws InterruptedException {
		ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
		Camera camera = playDash(vibrator, false);
		controller.pause();
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void pauseRightAfterPlayingEndsReleasesCamera() throws Exception {
		Object player = ReflectionHelpers.getField(activity, "player");
		Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(player, "flashlight"), "camera");
		activity.plainText.setText("e");
		((ViewGroup) activity.morseText.getParent()).getChildAt(3).performClick();
		((AsyncTask<?, ?, ?>) ReflectionHelpers.getField(player, "task")).get();
		// The screen is paused while the task's result still waits on the main looper.
		Thread pause = new Thread(activity::onPause);
		// onPause runs on its own daemon thread, joined for at most ten seconds. If it waits on
		// the result still queued on the main looper, which is never idled here, the run does not
		// hang and the assert fails instead.
		pause.setDaemon(true);
		pause.start();
		pause.join(10000);
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void settingsScreenChangesWhatIsPlayed() throws InterruptedException {
		((ViewGroup) activity.morseText.getParent()).getChildAt(4).performClick();
		assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		// These two list clicks change the defaults so that the play below flashes the torch and
		// does not vibrate at all.
		settings.getListView().performItemClick(null, 1, 0);
		settings.getListView().performItemClick(null, 2, 0);

		ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
		playDash(vibrator, true);
		assertEquals(0, vibrator.getMilliseconds());
	}
}
