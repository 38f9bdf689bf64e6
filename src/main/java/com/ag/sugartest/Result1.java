/*
 * Sugar result screen. The sugar extra from Main, defaulting to 0, selects one of three tables of
 * eight values. A random index between 1 and 8 then picks the number shown in the sugarlevel text
 * view. The value is not computed from any input. Pressing back opens Bpfirst.
 */
package com.ag.sugartest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

public class Result1 extends Activity {

	TextView bp1;
	int sugar;
	  LinearLayout layout,strip1;
	  AdClass ads = new AdClass();
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ads.StartAppAds(this);
		ads.StartAppFullPage(this);
		setContentView(R.layout.result);
		
		layout = (LinearLayout) findViewById(R.id.admobAD);
		   strip1=ads.layout_strip(this);
		 layout.addView(strip1);
		 ads.AdMobBanner(this);

		bp1 = (TextView) findViewById(R.id.sugarlevel);
		Intent pro = getIntent();
		sugar = pro.getIntExtra("sugar", 0);
		

		// Values 0, 1 and 2 match the three buttons in Detail. Any other value leaves the text as
		// the layout sets it.
		if (sugar==0) {
			Random r = new Random();
			// x runs from 1 to 8, so exactly one entry is picked. For example, sugar 0 with x = 4
			// shows 105.
			int x = r.nextInt(8) + 1;

			if (x == 1) {
				bp1.setText("109");

			}
			if (x == 2) {
				bp1.setText("93");

			}
			if (x == 3) {
				bp1.setText("78");

			}
			if (x == 4) {
				bp1.setText("105");

			}
			if (x == 5) {
				bp1.setText("126");

			}
			if (x == 6) {
				bp1.setText("85");

			}
			if (x == 7) {
				bp1.setText("98");

			}
			if (x == 8) {
				bp1.setText("125");

			}

		}
		if(sugar==1) {
			Random r = new Random();
			int x = r.nextInt(8) + 1;

			if (x == 1) {
				bp1.setText("119");

			}
			if (x == 2) {
				bp1.setText("146");

			}
			if (x == 3) {
				bp1.setText("140");

			}
			if (x == 4) {
				bp1.setText("158");

			}
			if (x == 5) {
				bp1.setText("110");

			}
			if (x == 6) {
				bp1.setText("130");

			}
			if (x == 7) {
				bp1.setText("137");

			}
			if (x == 8) {
				bp1.setText("176");

			}

		
		}
		// Each branch builds its own Random, and only one of the three branches can match the
		// sugar value.
		if(sugar==2) {
			Random r = new Random();
			int x = r.nextInt(8) + 1;

			if (x == 1) {
				bp1.setText("120");

			}
			if (x == 2) {
				bp1.setText("126");

			}
			if (x == 3) {
				bp1.setText("135");

			}
			if (x == 4) {
				bp1.setText("115");

			}
			if (x == 5) {
				bp1.setText("108");

			}
			if (x == 6) {
				bp1.setText("164");

			}
			if (x == 7) {
				bp1.setText("172");

			}
			if (x == 8) {
				bp1.setText("159");

			}

		
		}
		
	}
	public void onBackPressed() {
	    super.onBackPressed();
	   	   Intent i = new Intent(getApplicationContext(),Bpfirst.class);
		   startActivity(i);
	}
}
