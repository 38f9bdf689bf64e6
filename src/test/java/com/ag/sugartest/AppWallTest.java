/*
 * Robolectric tests of the app wall: it fills from the served list with icons, a tap opens the
 * app's page and counts the click, it stays empty offline, and the exit dialog shows it with an
 * Exit button that finishes the hub. Expected names and URLs come from the same apps.tsv rows the
 * local server sends.
 */
package com.ag.sugartest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import appwall.AppWallServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppWallTest {
	/**
	 * One entry per apps.tsv line, split on tabs: index 0 is the app name and index 2 its page
	 * URL, as the assertions below use them.
	 */
	List<String[]> served = new ArrayList<>();

	@Before
	public void serve() throws Exception {
		AppWallServer.start();
		for (String line : Files.readAllLines(Paths.get("stubs/appwall/apps.tsv"))) {
			served.add(line.split("\t"));
		}
	}

	@Test
	public void onlineWallShowsTheServedAppsWithTheirIcons() throws Exception {
		RecyclerView wall = wallOf(Start.launch().getWindow().getDecorView());

		assertEquals(served.size(), wall.getAdapter().getItemCount());
		for (int i = 0; i < served.size(); i++) {
			View card = wall.getChildAt(i);
			assertEquals(served.get(i)[0], find(card, TextView.class).getText().toString());
			assertNotNull(find(card, ImageView.class).getDrawable());
			assertEquals(View.INVISIBLE, find(card, ProgressBar.class).getVisibility());
		}
	}

	@Test
	public void tapOnACardOpensItsPageAndCountsTheClick() throws Exception {
		Activity hub = Start.launch();
		String name = served.get(1)[0];
		int before = AppWallServer.clicks(name);

		RecyclerView wall = wallOf(hub.getWindow().getDecorView());
		View card = wall.getChildAt(1);
		// A down and then an up at the card's centre, 10 ms apart, is what the wall's
		// GestureDetector takes for a single tap.
		float x = card.getLeft() + card.getWidth() / 2f, y = card.getTop() + card.getHeight() / 2f;
		wall.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		wall.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		// Runs the queued main-thread work so the tap's effects are in place before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		Intent page = shadowOf(hub).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(served.get(1)[2], page.getDataString());
		// The count can change after the tap returns, so this polls every 50 ms, up to 100 times
		// (about 5 s), before the final check.
		for (int i = 0; i < 100 && AppWallServer.clicks(name) == before; i++) {
			Thread.sleep(50);
		}
		assertEquals(before + 1, AppWallServer.clicks(name));
	}

	@Test
	public void offlineWallStaysEmpty() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, AppStatus.isOnline reports false.
		shadowOf(cm).setActiveNetworkInfo(null);

		RecyclerView wall = wallOf(Start.launch().getWindow().getDecorView());

		assertNull(wall.getAdapter());
		assertEquals(0, wall.getChildCount());
	}

	@Test
	public void exitDialogNoShowsTheExitWallWhoseExitFinishesTheHub() throws Exception {
		Activity hub = Start.launch();
		// Back opens the exit dialog; its No button, while online, brings up the exit app wall.
		hub.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();

		Dialog exitWall = ShadowDialog.getLatestDialog();
		RecyclerView wall = wallOf(exitWall.getWindow().getDecorView());
		assertEquals(served.size(), wall.getAdapter().getItemCount());
		assertEquals(served.get(0)[0], find(wall.getChildAt(0), TextView.class).getText().toString());

		find(exitWall.getWindow().getDecorView(), Button.class).performClick();
		assertTrue(hub.isFinishing());
		assertFalse(exitWall.isShowing());
	}

	/**
	 * Lets background loading finish before searching, so the wall found is the one the download
	 * filled.
	 */
	static RecyclerView wallOf(View root) throws InterruptedException {
		Start.settle();
		return find(root, RecyclerView.class);
	}

	/**
	 * Depth-first search returning the first view of the type in child order, the root included;
	 * null if there is none.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
