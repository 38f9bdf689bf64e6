/*
 * Entry menu for choosing between blood pressure and sugar modes. After the ads are set up, each
 * of the two text views opens Detail with a bp extra of 0 or 1. Detail forwards that extra to
 * Main, which uses it to pick the result screen. Pressing back leaves this screen and opens share.
 */
package com.ag.sugartest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Bpfirst extends Activity  {
	
	TextView bpscan,sugarscan;
    LinearLayout layout,strip1;
    AdClass ads = new AdClass();
	protected void onCreate(Bundle savedInstanceState) {
		

		super.onCreate(savedInstanceState);
		ads.StartAppAds(this);
		 setContentView(R.layout.bpfirst);
		 bpscan=(TextView) findViewById(R.id.bpscan);
		    sugarscan=(TextView) findViewById(R.id.sugarscanner);
	        layout = (LinearLayout) findViewById(R.id.admobAD);
		   	// layout_strip builds the strip view, which is added into the admobAD container found
		   	// above. findViewById returns null before setContentView, so this order matters.
		   	strip1=ads.layout_strip(this);
			 layout.addView(strip1);
			 ads.RevMobBanner(this);
			 bpscan.setOnClickListener(new View.OnClickListener() {

		            @Override
		            public void onClick(View v) {
		                   Intent i=new Intent(getApplicationContext(),Detail.class);
		                   i.putExtra("bp", 0);
		                   startActivity(i);
		            }
		        });
		        sugarscan.setOnClickListener(new View.OnClickListener() {

		            @Override
		            public void onClick(View v) {
		            	Intent i=new Intent(getApplicationContext(),Detail.class);
		                i.putExtra("bp", 1);
		            	startActivity(i);
		            }
		        });
		
		
	}
	@Override
	public void onBackPressed() {
		
	super.onBackPressed();
		Intent i=new Intent(getApplicationContext(),share.class);
		   startActivity(i);
	}
	
}
