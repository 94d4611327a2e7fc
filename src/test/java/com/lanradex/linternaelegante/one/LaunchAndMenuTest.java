package com.lanradex.linternaelegante.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdRequest;
import com.lanradex.linternaelegante.R;
import com.lanradex.linternaelegante.strobe.StrobeLightConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndMenuTest {

	/** The manifest's launcher activity, started as Android starts it. */
	static Activity launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		Class<?> launcher = Class.forName(info.activityInfo.name);
		return (Activity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), main).setup().get();
	}

	/** Waits, without timing anything, for the splash timer to open the next screen. */
	static Intent awaitNextScreen(Activity splash) throws InterruptedException {
		Intent next = null;
		for (int i = 0; i < 1000 && next == null; i++) {
			Thread.sleep(10);
			next = shadowOf(splash).getNextStartedActivity();
		}
		return next;
	}

	@Test
	public void splashOpensMenuAndFinishes() throws Exception {
		Activity splash = launch();
		assertEquals(SplashActivity.class, splash.getClass());
		Intent next = awaitNextScreen(splash);
		assertEquals(MenuMain.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		MenuMain menu = Robolectric.setupActivity(MenuMain.class);
		assertTrue(menu.findViewById(R.id.adview).getTag() instanceof AdRequest);
		ViewGroup buttons = (ViewGroup) menu.findViewById(R.id.adview).getParent();
		Class<?>[] screens = { MainActivity.class, ConverterActivity.class, StrobeLightConfig.class,
				SettingsActivity.class, AboutActivity.class };
		for (int i = 0; i < screens.length; i++) {
			View button = buttons.getChildAt(i + 1);
			button.performClick();
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
