package com.ag.sugartest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appwall.AppWallServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part: starts the app wall stand-in, launches the manifest's launcher activity, lets
 * it settle and prints the text of each view that the screen shows. Run with mvn -B test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		AppWallServer.start();
		Activity activity = launch();
		settle();
		print(activity.getWindow().getDecorView());
	}

	/** Starts the manifest's launcher activity as the device's launcher does. */
	static Activity launch() throws ClassNotFoundException {
		// Uses the manifest's launch intent, so the tests follow whichever activity is the
		// launcher.
		return open(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ag.sugartest"));
	}

	/** Starts the activity that the intent names, with that intent. */
	static Activity open(Intent intent) throws ClassNotFoundException {
		// Needs an intent with an explicit component; the launch intent always has one.
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	/** Runs the main looper while the app's background tasks finish. */
	static void settle() throws InterruptedException {
		// 30 × 50 ms, about 1.5 s of real time for background threads, with the looper idled
		// between so their posted results land.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// Catches anything posted during the last sleep.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void print(View view) {
		// isShown is false if the view or any ancestor is hidden or detached.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
