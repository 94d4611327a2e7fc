/*
 * Holds the launch and wait helpers that other Robolectric tests reuse, and a test that chains
 * them into MenuMain and prints what starts. The package manager names the launcher, so these
 * helpers follow whatever the manifest declares.
 */
package com.lanradex.linternaelegante;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanradex.linternaelegante.one.MenuMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as Android does: the manifest's launcher activity, then the
 * screen its splash timer opens, whose buttons are printed. Run by the README's start command,
 * outside the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/** The manifest's launcher activity, started as Android starts it. */
	public static Activity launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// get(0) throws if nothing in the package answers MAIN with LAUNCHER, and if several
		// answer, the first one reported is used.
		String launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0).activityInfo.name;
		// setup runs create, start, post-create, resume and visible, so the splash timer is
		// already running when this returns.
		return Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
	}

	/** Waits, without timing anything, for the splash timer to open the next screen and finish. */
	public static Intent awaitNextScreen(Activity splash) throws InterruptedException {
		Intent next = null;
		// Stops once the next intent has been seen and the splash is finishing, or after 1000
		// tries of 10 ms, about ten seconds; it may then return null, and callers assert on that.
		for (int i = 0; i < 1000 && (next == null || !splash.isFinishing()); i++) {
			Thread.sleep(10);
			// getNextStartedActivity removes the intent it returns, so the intent is kept once
			// found.
			if (next == null) next = shadowOf(splash).getNextStartedActivity();
		}
		return next;
	}

	@Test
	public void start() throws Exception {
		Activity splash = launch();
		System.out.println("Started " + splash.getClass().getName() + ": " + splash.getString(R.string.app_name));
		Intent next = awaitNextScreen(splash);
		MenuMain menu = Robolectric.buildActivity(MenuMain.class, next).setup().get();
		System.out.println("Screen: " + next.getComponent().getClassName());
		// The buttons sit beside the ad view, so its parent serves as the button container.
		ViewGroup screen = (ViewGroup) menu.findViewById(R.id.adview).getParent();
		for (int i = 0; i < screen.getChildCount(); i++) {
			View view = screen.getChildAt(i);
			if (view instanceof Button) System.out.println("  [ " + ((Button) view).getText() + " ]");
		}
	}
}
