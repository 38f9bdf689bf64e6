/*
 * Second menu that keeps the mode chosen in Bpfirst and adds a sugar sub-choice. The bp extra is
 * stored in flag and defaults to 0 when absent. Each of the three text views starts Main with that
 * flag plus sugar 0, 1 or 2, and Result1 later uses the sugar value to pick its table of values.
 * Pressing back opens Bpfirst again.
 */
package com.ag.sugartest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Detail extends Activity {
	AdClass ads = new AdClass();
	TextView post, empty, random;
	int flag;
	LinearLayout layout,strip1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		ads.StartAppAds(this);
		setContentView(R.layout.details);
		Intent pro = getIntent();
		// Read once in onCreate; the click listeners read this field when clicked, so all three
		// buttons pass the same mode on.
		flag = pro.getIntExtra("bp", 0);
		post = (TextView) findViewById(R.id.post);
		empty = (TextView) findViewById(R.id.empty);
		random = (TextView) findViewById(R.id.random);
		layout = (LinearLayout) findViewById(R.id.admobAD);
		strip1=ads.layout_strip(this);
		 layout.addView(strip1);
		 ads.RevMobBanner(this);

		post.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), Main.class);
				i.putExtra("bp", flag);
				i.putExtra("sugar", 0);
		    	startActivity(i);
			}
		});
		empty.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), Main.class);
				i.putExtra("bp", flag);
				i.putExtra("sugar", 1);
		    	startActivity(i);
			}
		});
		random.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), Main.class);
				i.putExtra("bp", flag);
				i.putExtra("sugar", 2);
		    	startActivity(i);
			}
		});
	}
	
	
	public void onBackPressed() {
	    super.onBackPressed();
	   	   Intent intent = new Intent(getApplicationContext(), Bpfirst.class);
		   startActivity(intent);
		  
	}
}
