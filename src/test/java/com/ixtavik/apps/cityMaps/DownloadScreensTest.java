/*
 * Robolectric tests for the five download screens. Each test builds a screen, points its zipUrl at
 * a local HttpServer or a closed port, and clicks the download button. It then waits on
 * AsyncTask.SERIAL_EXECUTOR for the background work to end and idles the main looper so the screen
 * shows its toast. makeDevice resets a relative sdcard folder before each test, and stopServer
 * shuts down the last server afterwards. File checks read sdcard/maps for the saved zip and the
 * game's worlds folder for what was extracted.
 */
package com.ixtavik.apps.cityMaps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BiConsumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The download screens: download and extract, exit and rate. */
@RunWith(RobolectricTestRunner.class)
public class DownloadScreensTest {

	/**
	 * Toast text expected after a finished download; it is compared exactly, so any change to the
	 * screens' wording fails every success check.
	 */
	private static final String THANKS = "Thank for use our application.Do you want to rate it?";
	/**
	 * Toast text expected both for a cut-off body and for a refused connection.
	 */
	private static final String FAILED = "Download failed. Please try again.";
	/**
	 * A relative path, so it resolves against the test run's working directory; makeDevice deletes
	 * and rebuilds it each time.
	 */
	private static final File SDCARD = new File("sdcard");
	/**
	 * Where extracted worlds are expected to land; makeDevice creates only its parent
	 * games/com.mojang, so this folder exists only if a screen made it.
	 */
	private static final File WORLDS = new File("sdcard/games/com.mojang/minecraftWorlds");

	/** Each download screen, the name of the zip it saves, and the field that holds its download address. */
	private record Screen(Class<? extends Activity> type, String name, BiConsumer<Activity, String> url) { }

	/**
	 * Every test loops over these five in order. The lambdas write the address straight into each
	 * activity's zipUrl field, so renaming that field breaks compilation here.
	 */
	private static final Screen[] SCREENS = {
		new Screen(pantalla2.class, "snyder-city", (screen, url) -> ((pantalla2) screen).zipUrl = url),
		new Screen(descarga2.class, "Brookfield", (screen, url) -> ((descarga2) screen).zipUrl = url),
		new Screen(descarga3.class, "city-of-romna", (screen, url) -> ((descarga3) screen).zipUrl = url),
		new Screen(descarga4.class, "arabian-village", (screen, url) -> ((descarga4) screen).zipUrl = url),
		new Screen(descarga5.class, "BlocksAngeles", (screen, url) -> ((descarga5) screen).zipUrl = url),
	};

	/**
	 * Set by serve and stopped by stopServer; each call to serve replaces it, so a test that
	 * serves once per screen must stop each server itself.
	 */
	private HttpServer server;

	/** The phone's sdcard with the game's folder, and nothing else. */
	@Before
	public void makeDevice() throws IOException {
		// Clears whatever an earlier test left, so the extraction checks see only this test's
		// files.
		delete(SDCARD);
		// mkdirs returns false when the folder already exists, so this also proves the delete
		// above worked.
		assertTrue(new File(SDCARD, "games/com.mojang").mkdirs());
	}

	@After
	public void stopServer() {
		// Null when a test never called serve, as in the exit and rate tests.
		if (server != null) {
			server.stop(0);
		}
	}

	/**
	 * Depth first: children go before their folder, because File.delete fails on a non-empty
	 * directory; failed deletes are ignored.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	/** Serves the body at every path on 127.0.0.1 and gives the server's address. */
	private String serve(byte[] body) throws IOException {
		// Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// Declares the exact body length, so a shortened array is still served as a complete,
			// shorter response rather than a dropped connection.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		// the app connects twice (length, then body), so each connection gets a thread
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** Clicks the screen's download button, waits for the download thread and gives the progress dialog; the screen has not yet heard of the end. */
	private static ProgressDialog download(Screen screen, String url) throws Exception {
		// setup runs create, start and resume, so the button exists and the screen's startup work
		// is done before the address is set.
		Activity activity = Robolectric.buildActivity(screen.type()).setup().get();
		// Set before the click so the download goes to the given address.
		screen.url().accept(activity, url);
		activity.findViewById(R.id.button).performClick();
		// The cast holds only if the click showed a ProgressDialog; any other dialog makes this
		// throw ClassCastException.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// the tasks run one after another: this one ends after the download
		FutureTask<Void> after = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(after);
		// Blocks the test thread for up to 60 seconds; a download that hangs ends in
		// TimeoutException and fails the test.
		after.get(60, TimeUnit.SECONDS);
		return dialog;
	}

	/** Lets the screen hear of the download's end and gives the message it shows, once the progress dialog is closed. */
	private static String message(ProgressDialog dialog) {
		// Runs everything queued on the main looper, which is where the screen hears that the
		// download ended.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Null if the screen showed no toast.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void downloadSavesZipAndExtractsWorld() throws Exception {
		for (Screen screen : SCREENS) {
			// For example "snyder-city-world/": a folder entry, then its level.txt whose content
			// is the screen name.
			String world = screen.name() + "-world/";
			byte[] zip = ZipExtractorTest.zip(world, null, world + "level.txt", screen.name());
			String address = serve(zip);
			ProgressDialog dialog = download(screen, address + screen.name() + ".zip");
			// Stopped here because serve runs once per screen, and each call replaces the field
			// that stopServer reads.
			server.stop(0);
			// The whole body must arrive byte for byte under sdcard/maps, named after the screen.
			assertArrayEquals(zip, Files.readAllBytes(new File("sdcard/maps", screen.name() + ".zip").toPath()));
			// extracted on the download thread, not on the screen's
			assertEquals(screen.name(), Files.readString(new File(WORLDS, world + "level.txt").toPath()));
			// The success toast is checked last, after the files are already in place.
			assertEquals(THANKS, message(dialog));
		}
	}

	@Test
	public void cutOffZipReportsFailure() throws Exception {
		// 100 random UUIDs give 3,600 characters that barely compress, so half of the zip ends
		// inside this entry's data.
		StringBuilder level = new StringBuilder();
		for (int i = 0; i < 100; i++) {
			level.append(UUID.randomUUID());
		}
		byte[] zip = ZipExtractorTest.zip("world/level.txt", level.toString());
		// One server and one half-length body serve every screen, since the handler answers any
		// path.
		String address = serve(Arrays.copyOf(zip, zip.length / 2));
		for (Screen screen : SCREENS) {
			assertEquals(FAILED, message(download(screen, address + screen.name() + ".zip")));
		}
	}

	@Test
	public void unreachableServerReportsFailureAndExtractsNothing() throws Exception {
		int port;
		// Opens and closes a socket on a system-chosen port, so very likely nothing listens there
		// afterwards and connections are refused.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = closed.getLocalPort();
		}
		for (Screen screen : SCREENS) {
			assertEquals(FAILED, message(download(screen, "http://127.0.0.1:" + port + "/" + screen.name() + ".zip")));
			// list() returns null while the worlds folder does not exist.
			String[] extracted = WORLDS.list();
			assertTrue(extracted == null || extracted.length == 0);
		}
	}

	@Test
	public void progressReachesFullForZipOver21MB() throws Exception {
		// 22,000,000 zero bytes: over 21 MB and not a zip; this test checks only the toast and the
		// progress value.
		String address = serve(new byte[22_000_000]);
		for (Screen screen : SCREENS) {
			ProgressDialog dialog = download(screen, address + screen.name() + ".zip");
			assertEquals(THANKS, message(dialog));
			// The dialog keeps its last progress after closing, so this is the final value the
			// download set.
			assertEquals(100, dialog.getProgress());
		}
	}

	@Test
	public void exitClosesScreen() {
		for (Screen screen : SCREENS) {
			// Each screen is built fresh, so one screen's finish does not affect the next.
			Activity activity = Robolectric.buildActivity(screen.type()).setup().get();
			activity.findViewById(R.id.exit).performClick();
			// isFinishing turns true once finish() has been called, which is what the exit
			// listeners do.
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void rateOpensStorePage() {
		for (Screen screen : SCREENS) {
			Activity activity = Robolectric.buildActivity(screen.type()).setup().get();
			activity.findViewById(R.id.rate).performClick();
			// Null if the click started nothing, and then getAction throws NullPointerException.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("https://play.google.com/store/apps/details?id=com.ixtavik.apps.cityMaps", intent.getDataString());
		}
	}
}
