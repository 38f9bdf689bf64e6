/*
 * Empty screen: onCreate only calls the superclass and sets no layout.
 */
package com.ag.sugartest;

import android.app.Activity;
import android.os.Bundle;

public class About extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
