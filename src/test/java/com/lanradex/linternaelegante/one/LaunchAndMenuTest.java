/*
 * Checks startup and menu navigation, reusing AppStart's helpers so the launcher comes from the
 * manifest. The menu test depends on layout order: the ad view is the first child of the buttons'
 * parent, and the next five children open the screens in array order.
 */
package com.lanradex.linternaelegante.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdRequest;
import com.lanradex.linternaelegante.AppStart;
import com.lanradex.linternaelegante.R;
import com.lanradex.linternaelegante.strobe.StrobeLightConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndMenuTest {

	@Test
	public void splashOpensMenuAndFinishes() throws Exception {
		Activity splash = AppStart.launch();
		assertEquals(SplashActivity.class, splash.getClass());
		Intent next = AppStart.awaitNextScreen(splash);
		assertEquals(MenuMain.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		MenuMain menu = Robolectric.setupActivity(MenuMain.class);
		// The AdView stub keeps the request passed to loadAd as its tag, so this shows that the
		// menu made an ad request.
		assertTrue(menu.findViewById(R.id.adview).getTag() instanceof AdRequest);
		ViewGroup buttons = (ViewGroup) menu.findViewById(R.id.adview).getParent();
		Class<?>[] screens = { MainActivity.class, ConverterActivity.class, StrobeLightConfig.class,
				SettingsActivity.class, AboutActivity.class };
		for (int i = 0; i < screens.length; i++) {
			// i + 1 skips the ad view at index 0, so i = 2 clicks child 3, which is expected to
			// open StrobeLightConfig.
			View button = buttons.getChildAt(i + 1);
			button.performClick();
			// Each read removes the intent, so every pass sees only its own click.
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
