/*
 * Tests Preview's swipe limits and its Back handling, and that About opens with an empty content
 * view.
 */
package com.ag.sugartest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

	@Test
	public void swipesStopAtTheLastImageAndBackAtTheFirst() {
		Activity preview = Robolectric.buildActivity(Preview.class).setup().get();

		// A drag from x 300 to 100 goes leftward; two pass without a toast, and the third, past
		// the last image, shows one.
		swipe(preview, 300, 100);
		swipe(preview, 300, 100);
		assertEquals(0, ShadowToast.shownToastCount());
		swipe(preview, 300, 100);
		assertEquals("No More Images To Swipe", ShadowToast.getTextOfLatestToast());

		// Dragging rightward twice returns to the first image without a toast, so the count stays
		// 1; a third gives the second toast.
		swipe(preview, 100, 100);
		swipe(preview, 100, 100);
		assertEquals(1, ShadowToast.shownToastCount());
		swipe(preview, 100, 100);
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void backReturnsToTheHub() throws Exception {
		Activity preview = Robolectric.buildActivity(Preview.class).setup().get();
		preview.onBackPressed();

		Intent intent = shadowOf(preview).peekNextStartedActivity();
		// CLEAR_TOP with SINGLE_TOP brings back the existing hub instead of stacking a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
		assertTrue(ScanTest.next(preview) instanceof share);
		assertTrue(preview.isFinishing());
	}

	@Test
	public void aboutOpensOnAnEmptyScreen() {
		Activity about = Robolectric.buildActivity(About.class).setup().get();

		assertEquals(0, ((ViewGroup) about.findViewById(android.R.id.content)).getChildCount());
	}

	/**
	 * A down and an up 10 ms apart at y 100, sent through the activity so its own touch handling
	 * sees a swipe.
	 */
	static void swipe(Activity activity, float fromX, float toX) {
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
	}
}
