/*
 * Blood pressure result screen. After the ads are set up, one of eight fixed triples is picked at
 * random and written into bp1, bp2 and bp3; no measured input is read. Pressing back opens
 * Bpfirst.
 */
package com.ag.sugartest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

public class Result extends Activity {

	TextView bp1, bp2, bp3;
	int flag,sugar;
	LinearLayout layout, strip1;
	AdClass ads = new AdClass();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ads.StartAppAds(this);
		// setContentView runs before the views and the admobAD container are looked up, since
		// findViewById searches the inflated layout.
		setContentView(R.layout.result1);
		ads.AdMobInterstitial1(this);

		Intent pro = getIntent();
		flag = pro.getIntExtra("bp", 0);
		sugar = pro.getIntExtra("sugar", 0);
		bp1 = (TextView) findViewById(R.id.bp1);
		bp2 = (TextView) findViewById(R.id.bp2);
		bp3 = (TextView) findViewById(R.id.bp3);
		layout = (LinearLayout) findViewById(R.id.admobAD);
		strip1 = ads.layout_strip(this);
		layout.addView(strip1);
		ads.RevMobBanner(this);

		Random r = new Random();
		// nextInt(8) yields 0 to 7, so x is 1 to 8 and exactly one of the eight if blocks matches.
		// For example, x = 3 shows 110, 79 and 70.
		int x = r.nextInt(8) + 1;

		if (x == 1) {
			bp1.setText("120");
			bp2.setText("88");
			bp3.setText("71");
		}
		if (x == 2) {
			bp1.setText("100");
			bp2.setText("84");
			bp3.setText("72");
		}
		if (x == 3) {
			bp1.setText("110");
			bp2.setText("79");
			bp3.setText("70");
		}
		if (x == 4) {
			bp1.setText("115");
			bp2.setText("80");
			bp3.setText("72");
		}
		if (x == 5) {
			bp1.setText("100");
			bp2.setText("82");
			bp3.setText("71");
		}
		if (x == 6) {
			bp1.setText("116");
			bp2.setText("82");
			bp3.setText("70");
		}
		if (x == 7) {
			bp1.setText("108");
			bp2.setText("83");
			bp3.setText("72");
		}
		if (x == 8) {
			bp1.setText("125");
			bp2.setText("86");
			bp3.setText("70");
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		Intent i = new Intent(getApplicationContext(), Bpfirst.class);
		startActivity(i);
	}

}
