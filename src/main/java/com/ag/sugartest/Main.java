/*
 * Hold-to-scan screen. Pressing the thumb view starts a six-second countdown, a progress thread, a
 * sweeping animation on the scanner bar and a looping vibration. Releasing early stops them and
 * plays a buzz sound. If the countdown ends first, onFinish sets cancel and scanDone and opens
 * Result1 with the sugar choice when flag is 1, otherwise Result. Those two fields carry that
 * outcome from the timer callback to the touch handler.
 */
package com.ag.sugartest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Main extends Activity {

	CountDownTimer scanCountdown;
	TextView place, title, measure;
	
	String label, label1, label2, label3;
	TextView thumb;
	 MediaPlayer player ;
	/**
	 * cancel stays 1 while the countdown can still be stopped and becomes 2 once it has finished.
	 * scanDone becomes 1 when the scan completes, which suppresses the buzz on release.
	 */
	int val1 = 0, scanDone = 0, flag,sugar,cancel = 1;

	LinearLayout scanner,layout,strip1;
	public Vibrator vibrator;
	final int totalProgressTime = 100;
	ProgressBar mProgress;

	private int mProgressStatus = 0;

	Thread progressThread;
	static CountDownTimer countDownTimer;
	static TranslateAnimation mAnimation;
	AdClass ads = new AdClass();
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ads.StartAppAds(this);
		setContentView(R.layout.main);
		place = (TextView) findViewById(R.id.thumb);
		title = (TextView) findViewById(R.id.title);
		
			
		Intent pro = getIntent();
		flag = pro.getIntExtra("bp", 0);
		sugar=pro.getIntExtra("sugar", 0);
		if (flag == 1) {
			title.setBackgroundResource(R.drawable.sugarscanner);

		}
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		
		thumb=(TextView) findViewById(R.id.thumb);
		/*
		 * set up the scanning animation
		 */
		
		scanner = (LinearLayout) findViewById(R.id.animbar);
		scanner.setVisibility(View.INVISIBLE);
		// Sizes scale with screen height using integer division. At 1920 px the thumb is 128 px
		// tall and the bar slides 640 - 147 = 493 px, back and forth without end.
		thumb.setHeight(height/15);
		
		mAnimation = new TranslateAnimation(0, 0, 0, height/3 - height/13);

		mAnimation.setDuration(1000);
		mAnimation.setFillAfter(true);
		mAnimation.setRepeatCount(Animation.INFINITE);
		mAnimation.setRepeatMode(Animation.REVERSE);

		thumb.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// if the event is for down
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					startCountdown();
					// started() must run first because it creates progressThread. A Thread can be
					// started only once, so each press builds a new one.
					started();
					progressThread.start();
					scanner.startAnimation(mAnimation);
					// start the vibration
					long[] pattern = { 0, 200, 100, 300, 400 };
					// val1 is not changed in this class, so the vibration always starts. Repeat
					// index 0 loops the pattern until cancel() is called.
					if (val1 == 0) {
						vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(pattern, 0);
					}

				}
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					scanner.clearAnimation();
					if (cancel == 1)
						
						
							scanCountdown.cancel();
					progressThread.interrupt();

					
					vibrator.cancel();
					if (scanDone == 0) {
						 if (player != null) player.release();
						 player = MediaPlayer.create(getApplicationContext(), R.raw.buzz);
						 player.start();
						
					}
				}
				return true;
			}

		});
		
		

	}
	void started() {

		mProgress = (ProgressBar) findViewById(R.id.customProgress);

		// in run method we have done handling of progess bar
		progressThread = new Thread() {
			public void run() {
				
				int j=0;
				// Adds 3 every 200 ms. After 34 steps j is 102, so a full run needs about 6.8 s,
				// which is longer than the 6 s countdown.
				while (j<totalProgressTime) {
					
					
					try {
						// advance the progress bar every 200 milliseconds
						sleep(200);
						j+=3;
						
						
						
						mProgress.setProgress(j);
						

					} catch (InterruptedException e) {
						e.printStackTrace();
						return;
					}

				}

			}

		};

		// you have to start the thread with the help of start()
		// method of Thread

	}
void startCountdown(){
	
	
	try {
		
		// The countdown lasts 6000 ms with ticks every 2000 ms. onTick is empty, so only onFinish
		// acts.
		scanCountdown = new CountDownTimer(6000, 2000) {
			public void onTick(long millisUntilFinished) {

			}

			public void onFinish() {
				scanCountdown.cancel();
				cancel=2;
				scanDone = 1;
				mProgress.setProgress(0);
				vibrator.cancel();
				
				 if (flag == 1) {
					 Intent i = new Intent(getApplicationContext(), Result1.class);
					   i.putExtra("sugar", sugar);
				    	startActivity(i);
					 
					
				} else {
					Intent intent = new Intent(getApplicationContext(), Result.class);
					startActivity(intent);
					

				}
			}
		};

		scanCountdown.start();
	}catch(Exception e){
		e.printStackTrace();
	}
}
public void onBackPressed() {
    super.onBackPressed();
   	   Intent intent = new Intent(getApplicationContext(), Bpfirst.class);
	   startActivity(intent);
	  
}
}
