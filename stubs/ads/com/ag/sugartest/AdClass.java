package com.ag.sugartest;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the app's glue to its ad networks (StartApp, RevMob, AdMob), which are not rebuilt
 * here. The strip is an empty layout for the admobAD container to hold, and no call shows an ad.
 */
public class AdClass {

	public LinearLayout layout_strip(Activity c) {
		LinearLayout strip = new LinearLayout(c);
		strip.setOrientation(LinearLayout.HORIZONTAL);
		return strip;
	}

	public void StartAppAds(Activity c) {
	}

	public void StartAppFullPage(Activity c) {
	}

	public void RevMobBanner(Activity c) {
	}

	public void AdMobBanner(Activity c) {
	}

	public void AdMobBanner1(Activity c) {
	}

	public void AdMobInterstitial(Activity c) {
	}

	public void AdMobInterstitial1(Activity c) {
	}
}
