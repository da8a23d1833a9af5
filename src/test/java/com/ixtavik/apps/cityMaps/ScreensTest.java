/*
 * Robolectric tests for the menu and the map pages, driven by the main looper's fake clock: idle
 * advances time so each screen's countdown from 3 runs to "Loading Complete!". The SCREENS table
 * pairs each countdown screen with the button to click, the button its countdown hides and shows
 * again, and the screen the click opens. Storage starts ungranted in every test, and grantStorage
 * must run before a launch for that screen to skip the permission request.
 */
package com.ixtavik.apps.cityMaps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

/** The menu and the map pages: start, menu, ad closed, pause/resume, map pages and the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * The only permission these tests expect a screen to request, always with request code 1.
	 */
	private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

	/** Each countdown screen, the button a click starts from, the button its countdown hides and shows, and the screen the click opens. */
	private record Screen(Class<? extends Activity> type, int clicked, int shown, Class<? extends Activity> opens) { }

	/**
	 * MainActivity is the only entry whose shown button differs from the clicked one.
	 */
	private static final Screen[] SCREENS = {
		new Screen(MainActivity.class, R.id.button1, R.id.button5, pantalla1.class),
		new Screen(pantalla1.class, R.id.button1, R.id.button1, pantalla2.class),
		new Screen(mapa2.class, R.id.button1, R.id.button1, descarga2.class),
		new Screen(mapa3.class, R.id.button1, R.id.button1, descarga3.class),
		new Screen(mapa4.class, R.id.button1, R.id.button1, descarga4.class),
		new Screen(mapa5.class, R.id.button1, R.id.button1, descarga5.class),
	};

	private static ActivityController<? extends Activity> launch(Class<? extends Activity> type) {
		// setup runs create, start and resume, so any permission request and the countdown have
		// begun when this returns.
		return Robolectric.buildActivity(type).setup();
	}

	private static void idle(long millis) {
		// Advances the fake clock and runs every main-thread task due by then, so countdown ticks
		// fire without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static String timer(Activity activity) {
		return ((TextView) activity.findViewById(R.id.timer)).getText().toString();
	}

	private static void grantStorage() {
		// Granted on the application's shadow, so the grant affects only screens launched after
		// this call.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
	}

	@Test
	public void startRequestsStorageAndCountsDownToStartButton() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
		// 50 ms in, the first tick has shown 3.
		idle(50);
		assertEquals("Loading App: 3", timer(activity));
		assertEquals(View.INVISIBLE, activity.startButton.getVisibility());
		// At 3,050 ms the count has passed 3, 2 and 1, and the start button is shown.
		idle(3000);
		assertEquals("Loading Complete!", timer(activity));
		assertEquals(View.VISIBLE, activity.startButton.getVisibility());
	}

	@Test
	public void screensRequestStorageOnlyWhenNotGranted() {
		for (Screen screen : SCREENS) {
			// Each screen is launched fresh, and the check reads only that screen's last request.
			PermissionsRequest request = shadowOf(launch(screen.type()).get()).getLastRequestedPermission();
			assertEquals(1, request.requestCode);
			assertArrayEquals(new String[] {STORAGE}, request.requestedPermissions);
		}
		// Once granted, no screen asks again, so each last request stays null.
		grantStorage();
		for (Screen screen : SCREENS) {
			assertNull(shadowOf(launch(screen.type()).get()).getLastRequestedPermission());
		}
	}

	@Test
	public void menuButtonsOpenTheirMapPages() {
		grantStorage();
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
		Class<?>[] pages = {pantalla1.class, mapa2.class, mapa3.class, mapa4.class, mapa5.class};
		for (int i = 0; i < buttons.length; i++) {
			// Waits out the countdown before every click, because a click restarts it and hides a
			// button again.
			idle(3000);
			menu.findViewById(buttons[i]).performClick();
			// getNextStartedActivity takes the oldest started intent off the queue, so each check
			// sees only the click just made.
			assertEquals(pages[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void closedInterstitialHidesButtonAndRestartsCountdown() {
		for (Screen screen : SCREENS) {
			Activity activity = launch(screen.type()).get();
			idle(3000);
			// With the interstitial stub, showing the ad reports it closed at once, so the screen
			// has already hidden the button and restarted its countdown by the next line.
			activity.findViewById(screen.clicked()).performClick();
			View shown = activity.findViewById(screen.shown());
			assertEquals(View.INVISIBLE, shown.getVisibility());
			idle(50);
			assertEquals("Loading App: 3", timer(activity));
			idle(3000);
			assertEquals("Loading Complete!", timer(activity));
			assertEquals(View.VISIBLE, shown.getVisibility());
		}
		// the ad was shown and closed each time, never the "not loaded" toast
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void pausedCountdownHoldsAndGoesOnFromTimeLeft() {
		for (Screen screen : SCREENS) {
			ActivityController<? extends Activity> controller = launch(screen.type());
			// The countdown lasts 3 seconds: at 1.5 s the label reads 2, five paused seconds leave
			// it there, and 1.5 s after resume it completes.
			idle(1500);
			controller.pause();
			idle(5000);
			assertEquals("Loading App: 2", timer(controller.get()));
			controller.resume();
			idle(1500);
			assertEquals("Loading Complete!", timer(controller.get()));
		}
	}

	@Test
	public void mapPagesCountDownThenOpenTheirDownloadScreens() {
		grantStorage();
		for (Screen screen : SCREENS) {
			// Skipped because MainActivity's buttons and pages are checked in
			// menuButtonsOpenTheirMapPages.
			if (screen.type() == MainActivity.class) {
				continue;
			}
			Activity page = launch(screen.type()).get();
			View next = page.findViewById(R.id.button1);
			// button1 starts hidden and shows only after 3 seconds on the clock.
			assertEquals(View.INVISIBLE, next.getVisibility());
			idle(3000);
			assertEquals(View.VISIBLE, next.getVisibility());
			next.performClick();
			assertEquals(screen.opens().getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
