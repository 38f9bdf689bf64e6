package com.ag.sugartest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HubTest {

	@Test
	public void launcherOpensTheHubWithItsLinksWallAndAdStrip() throws Exception {
		Activity hub = Start.launch();

		assertTrue(hub instanceof share);
		assertEquals("Share", ((TextView) hub.findViewById(R.id.share)).getText().toString());
		assertEquals("Rate Me", ((TextView) hub.findViewById(R.id.rateme)).getText().toString());
		assertEquals("More Apps", ((TextView) hub.findViewById(R.id.moreapps)).getText().toString());
		assertTrue(((Button) hub.findViewById(R.id.button1)).isShown());
		assertEquals(1, ((LinearLayout) hub.findViewById(R.id.recyclerView_layout)).getChildCount());
		assertEquals(1, ((LinearLayout) hub.findViewById(R.id.admobAD)).getChildCount());
	}
}
