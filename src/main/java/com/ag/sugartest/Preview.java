/*
 * Swipe viewer over imageIDs. A touch down records x. On release, a leftward swipe (a smaller
 * final x) moves forward and any other release moves back, updating the ImageSwitcher and the
 * background of imageView1 together. Pressing back returns to share.
 */
package com.ag.sugartest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;

public class Preview extends Activity {

	ImageView images;
	float initialX;
	ImageSwitcher switcher;
	public static int[] imageIDs = { R.drawable.splash, R.drawable.splash, R.drawable.splash };
	/**
	 * totalimg is the last valid index, 2 for the three-entry array, so position stays within 0 to
	 * 2.
	 */
	private int position = 0, totalimg = 2;
	AdClass ads = new AdClass();

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		ads.StartAppAds(this);
		ads.StartAppFullPage(this);

		setContentView(R.layout.viewpager);

		switcher = (ImageSwitcher) findViewById(R.id.imageSwitcher);

		images = (ImageView) findViewById(R.id.imageView1);
		images.setBackgroundResource(imageIDs[position]);

	}

	public boolean onTouchEvent(MotionEvent touchevent) {
		switch (touchevent.getAction()) {
		// when user first touches the screen we get the x coordinate
		case MotionEvent.ACTION_DOWN: {
			initialX = touchevent.getX();

			break;
		}
		case MotionEvent.ACTION_UP: {
			float finalX = touchevent.getX();

			// A tap with no movement has equal x values, so it falls to the backward branch.
			if (initialX > finalX) {

				// At position 2 a forward swipe only shows a toast; from position 1 it advances to
				// 2.
				if (position < totalimg) {
					switcher.showNext();
					++position;

					images.setBackgroundResource(imageIDs[position]);
				} else {
					Toast.makeText(getApplicationContext(),
							"No More Images To Swipe", Toast.LENGTH_LONG).show();

				}
			}

			else {
				if (position > 0) {
					switcher.showPrevious();
					--position;

					images.setBackgroundResource(imageIDs[position]);

				} else {
					Toast.makeText(getApplicationContext(),
							"No More Images To Swipe", Toast.LENGTH_LONG).show();

				}

			}

			break;
		}
		}
		// Returning false reports the event as not consumed.
		return false;
	}
	/**
	 * Finishes this screen and brings share back to the top.
	 */
	public void onBackPressed() {
	    super.onBackPressed();
	   	   Intent i = new Intent(getApplicationContext(),share.class);
		   i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		   i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		   startActivity(i);
	}

}
