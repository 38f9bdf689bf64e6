/*
 * Robolectric tests of the launcher screen: its three links and Next button, the share intent with
 * and without an image file, the store-page links, Next leading to Bpfirst, and the exit dialog
 * raised by Back with its Yes and offline No choices.
 */
package com.ag.sugartest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HubTest {
	/**
	 * The store page that Share's text ends with and that Rate Me and the exit dialog's Yes open.
	 */
	static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.ag.sugartest";

	@Test
	public void launcherOpensTheHubWithItsLinksWallAndAdStrip() throws Exception {
		Activity hub = Start.launch();

		assertTrue(hub instanceof share);
		assertEquals("Share", ((TextView) hub.findViewById(R.id.share)).getText().toString());
		assertEquals("Rate Me", ((TextView) hub.findViewById(R.id.rateme)).getText().toString());
		assertEquals("More Apps", ((TextView) hub.findViewById(R.id.moreapps)).getText().toString());
		assertTrue(((Button) hub.findViewById(R.id.button1)).isShown());
		// The wall container and the ad container each hold exactly one child view.
		assertEquals(1, ((LinearLayout) hub.findViewById(R.id.recyclerView_layout)).getChildCount());
		assertEquals(1, ((LinearLayout) hub.findViewById(R.id.admobAD)).getChildCount());
	}

	@Test
	public void linksShareTheAppAndOpenItsStorePages() throws Exception {
		Activity hub = Start.launch();

		hub.findViewById(R.id.share).performClick();
		// Share wraps its ACTION_SEND in a chooser, so the send intent is read from EXTRA_INTENT.
		Intent chooser = shadowOf(hub).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/*", send.getType());
		assertEquals("Finger Scanner BP and Sugar", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));
		// With no Ad.jpg on external storage, the share carries text only.
		assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

		// Writing Ad.jpg makes the next share attach it; its first byte, 7, is read back through
		// the content URI to show the file's own bytes travel.
		Files.write(new File(Environment.getExternalStorageDirectory(), "Ad.jpg").toPath(), new byte[] {7, 1});
		hub.findViewById(R.id.share).performClick();
		// getNextStartedActivity consumes each recorded intent, so this reads the second share's
		// chooser.
		send = shadowOf(hub).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", stream.getScheme());
		assertEquals(7, hub.getContentResolver().openInputStream(stream).read());

		hub.findViewById(R.id.rateme).performClick();
		assertView(STORE_PAGE, shadowOf(hub).getNextStartedActivity());
		hub.findViewById(R.id.moreapps).performClick();
		assertView("https://play.google.com/store/apps/developer?id=Sample+Studio", shadowOf(hub).getNextStartedActivity());
	}

	@Test
	public void nextOpensBpfirstAndFinishesTheHub() throws Exception {
		Activity hub = Start.launch();
		hub.findViewById(R.id.button1).performClick();

		// ScanTest.next starts the activity the hub asked for, from its recorded intent.
		assertTrue(ScanTest.next(hub) instanceof Bpfirst);
		assertTrue(hub.isFinishing());
	}

	@Test
	public void exitDialogIgnoresBackAndYesOpensTheStorePage() throws Exception {
		Activity hub = Start.launch();
		hub.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		assertFalse(hub.isFinishing());

		dialog.findViewById(R.id.yes).performClick();
		assertView(STORE_PAGE, shadowOf(hub).getNextStartedActivity());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitDialogNoOfflineOpensHomeAndFinishesTheHub() throws Exception {
		Activity hub = Start.launch();
		// Clearing the active network before Back makes No take the offline path: a home-screen
		// intent instead of the exit wall.
		shadowOf((ConnectivityManager) hub.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		hub.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();

		Intent home = shadowOf(hub).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(hub.isFinishing());
	}

	/**
	 * Checks that an intent is a plain VIEW of the given URL, as the store links send.
	 */
	static void assertView(String url, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}
}
