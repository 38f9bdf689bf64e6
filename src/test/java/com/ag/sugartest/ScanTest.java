/*
 * Robolectric tests of the scan flow: Bpfirst's scan choice and then Detail's choice lead to Main,
 * where holding the thumb long enough opens a result drawn from fixed value lists, and letting go
 * early opens nothing. Back from each scan screen returns to Bpfirst, and Back from Bpfirst
 * returns to the hub.
 */
package com.ag.sugartest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
	/**
	 * Every BP result the app may show, each as its three fields joined by spaces in the order
	 * bp1, bp2, bp3.
	 */
	static final List<String> BP_ROWS = Arrays.asList("120 88 71", "100 84 72", "110 79 70", "115 80 72",
			"100 82 71", "116 82 70", "108 83 72", "125 86 70");
	/**
	 * One list of possible sugar levels per Detail choice, in the order post, empty, random used
	 * below.
	 */
	static final List<List<String>> SUGAR_TABLES = Arrays.asList(
			Arrays.asList("109", "93", "78", "105", "126", "85", "98", "125"),
			Arrays.asList("119", "146", "140", "158", "110", "130", "137", "176"),
			Arrays.asList("120", "126", "135", "115", "108", "164", "172", "159"));

	@Test
	public void bpPathEndsInOneOfTheEightRows() throws Exception {
		// A 6 s hold reaches a result here, while the 2 s hold in the early-release test does not.
		Activity result = hold(scanScreen(R.id.bpscan, R.id.post), 6);

		assertTrue(result instanceof Result);
		String row = text(result, R.id.bp1) + " " + text(result, R.id.bp2) + " " + text(result, R.id.bp3);
		assertTrue(row, BP_ROWS.contains(row));
	}

	@Test
	public void sugarPathEndsInTheTableOfTheChoice() throws Exception {
		int[] choices = { R.id.post, R.id.empty, R.id.random };
		for (int i = 0; i < choices.length; i++) {
			Activity result = hold(scanScreen(R.id.sugarscanner, choices[i]), 6);

			assertTrue(result instanceof Result1);
			String level = text(result, R.id.sugarlevel);
			// Choice i must draw from table i; a level from any other table fails with that level
			// as the message.
			assertTrue(level, SUGAR_TABLES.get(i).contains(level));
		}
	}

	@Test
	public void lettingGoEarlyOpensNoResultStopsVibrationAndBuzzes() throws Exception {
		// Registers a 300 ms length for the buzz sound so the player can reach PLAYBACK_COMPLETED
		// during the idle time.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.ag.sugartest/" + R.raw.buzz),
				new MediaInfo(300, 0));
		Main main = (Main) scanScreen(R.id.bpscan, R.id.post);

		assertNull(hold(main, 2));
		assertTrue(shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).isCancelled());
		assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(main.player).getState());
	}

	@Test
	public void backFromEachScanScreenOpensBpfirstAndFromBpfirstTheHub() throws Exception {
		for (Class<? extends Activity> screen : Arrays.asList(Detail.class, Main.class, Result.class, Result1.class)) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			activity.onBackPressed();
			assertTrue(next(activity) instanceof Bpfirst);
		}
		Activity bpfirst = Robolectric.buildActivity(Bpfirst.class).setup().get();
		bpfirst.onBackPressed();
		assertTrue(next(bpfirst) instanceof share);
	}

	/** Bpfirst's scan choice, then Detail's choice, as the user taps them. */
	static Activity scanScreen(int scan, int choice) throws Exception {
		Activity bpfirst = Robolectric.buildActivity(Bpfirst.class).setup().get();
		bpfirst.findViewById(scan).performClick();
		Activity detail = next(bpfirst);
		detail.findViewById(choice).performClick();
		return next(detail);
	}

	/** Holds the thumb for the given seconds and lets go; returns the screen that opened, if any. */
	static Activity hold(Activity main, int seconds) throws Exception {
		main.findViewById(R.id.thumb).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// Advances the main looper by fake time while the thumb is held; the extra 10 s after
		// release lets timers, sounds and navigation run out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		main.findViewById(R.id.thumb).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// Null when the screen started nothing.
		return next(main);
	}

	/** Starts the activity that the given one asked for, with the intent it sent. */
	static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Start.open builds the activity class named in the intent's component, so the intent has
		// to name one.
		return intent == null ? null : Start.open(intent);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
