/*
 * Final screen, reached when MainActivity gets message code 3. It records a page view, applies the
 * game style, shows the end layout and puts an ad at the bottom.
 */
package com.prirevan.block.activities;

import android.app.Activity;
import android.os.Bundle;

import com.prirevan.block.R;
import com.prirevan.block.extras.AdHelper;
import com.prirevan.block.extras.Tracker;
import com.prirevan.block.extras.UIHelper;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class EndActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A tracking failure is printed and ignored, so the screen still opens.
		try {
			GoogleAnalyticsTracker tracker= GoogleAnalyticsTracker.getInstance();
			Tracker.CURRENT_PAGE= "endpage";
			tracker.trackPageView(Tracker.CURRENT_PAGE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UIHelper.initGameStyle(this);
		
		setContentView(R.layout.end);
		
		AdHelper.createAd(this, "BOTTOM");
	}

}
