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

	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0).activityInfo.name;
		Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
		System.out.println("Started " + launcher + ": " + splash.getString(R.string.app_name));
		Intent next = null;
		while (next == null) {
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		MenuMain menu = Robolectric.buildActivity(MenuMain.class, next).setup().get();
		System.out.println("Screen: " + next.getComponent().getClassName());
		ViewGroup screen = (ViewGroup) menu.findViewById(R.id.adview).getParent();
		for (int i = 0; i < screen.getChildCount(); i++) {
			View view = screen.getChildAt(i);
			if (view instanceof Button) System.out.println("  [ " + ((Button) view).getText() + " ]");
		}
	}
}
