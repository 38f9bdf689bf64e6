/*
 * Hub screen reached from Bpfirst and Preview. It places two ad strips, then wires buttons that
 * restart at Bpfirst, share a promotional text through a chooser, and open store pages. Back does
 * not leave directly. Instead it opens a non-cancellable dialog: the yes button opens the store
 * page, and the no button either shows an exit wall when online or sends the user to the home
 * screen and finishes.
 */
package com.ag.sugartest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import belvinex.BelviNexExitAppWall.BelviNexFullPageAppWall;
import belvinex.startandexitpageads.AppWalls.AppStatus;
import belvinex.startandexitpageads.AppWalls.StartAppWall;

public class share extends Activity {

	TextView share, rate, more,preview, app1, app2, app3, app4, app5, app6;
	LinearLayout layout, strip1,layout_ad, strip_ad;

	Button nextButton;
	AdClass ads = new AdClass();
	

	StartAppWall saw = new StartAppWall();
	
protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		ads.StartAppAds(this);
		setContentView(R.layout.share1);
	
		//recycleview ad

		 layout_ad = (LinearLayout) findViewById(R.id.recyclerView_layout);
		 strip_ad=saw.layout_recycle(this);
		 layout_ad.addView(strip_ad);
		
		 share = (TextView) findViewById(R.id.share);
		 more = (TextView) findViewById(R.id.moreapps);
		 rate = (TextView) findViewById(R.id.rateme);
	
		 layout = (LinearLayout) findViewById(R.id.admobAD);
		
		
		 strip1=ads.layout_strip(this);
		 layout.addView(strip1);
		 
		 ads.AdMobBanner1(this);
		
		 nextButton = (Button) findViewById(R.id.button1);
		 share = (TextView) findViewById(R.id.share);
		
		 nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				// The interstitial call comes before startActivity. finish removes this screen
				// from the stack, and Bpfirst's back handler later opens a fresh share instead.
				ads.AdMobInterstitial(share.this);

				Intent in = new Intent(getApplicationContext(), Bpfirst.class);
				startActivity(in);
				finish();

				
			}
		});
		
		 share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The local Intent named share shadows the share field; share.this still refers to
				// the enclosing activity.
				Intent share = new Intent(Intent.ACTION_SEND);
				
				share.setType("text/*");
				// The type is text but the ad image, when storage holds it, is attached as well
				// through the app's file provider, so what gets shared depends on the receiving app.
				File ad = new File(Environment.getExternalStorageDirectory(), "Ad.jpg");
				if (ad.exists()) {
					// The authority is the package name plus .files. It must match a provider
					// declared for the app, or getUriForFile throws.
					share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(share.this, getPackageName() + ".files", ad));
					share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				}
				share.putExtra(Intent.EXTRA_TITLE, "Finger Scanner BP and Sugar");
				share.putExtra(Intent.EXTRA_SUBJECT, "Finger Scanner BP and Sugar");
				share.putExtra(Intent.EXTRA_TEXT, "This is very interesting application.Finger Scanner BP and Sugar "+
						"https://play.google.com/store/apps/details?id=com.ag.sugartest");

				// createChooser makes the system show the app picker every time instead of a
				// remembered default.
				startActivity(Intent.createChooser(share, "share"));

			}
		});
		

		 rate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent rateme = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.ag.sugartest"));
				startActivity(rateme);
	
			}
		});
		
		 more.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent moreapps = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
				startActivity(moreapps);
			
			}
		});

	}

@Override
protected void onStart() {
	
	super.onStart();

}

public void onBackPressed() {
	
	// Overrides back without calling super, so the screen only closes through the dialog's
	// buttons.
	customDialog();
}
public void customDialog() {
	// The dialog uses the app theme and is made non-cancellable below, so back presses and outside
	// touches cannot dismiss it.
	final Dialog dialog = new Dialog(this,R.style.AppTheme);
	dialog.setContentView(R.layout.dialogbox);
	dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dialog.dismiss();

			// When online, the exit wall handles what happens next. When offline, HOME is launched
			// in a new task and this activity finishes.
			if (AppStatus.getInstance(share.this).isOnline()) {
				
				new BelviNexFullPageAppWall().ShowExitAppWall(share.this);
				
			} else {

				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startMain);
				finish();

			}
		}
	});
	dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {

			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.ag.sugartest")));

			dialog.dismiss();

		}
	});
	dialog.setCancelable(false);
	dialog.show();

}
}
