/*
 * Opens a page view that records a visit, shows a top ad and loads a fixed web page into the
 * layout's WebView.
 */
package com.prirevan.block.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.prirevan.block.R;
import com.prirevan.block.extras.AdHelper;
import com.prirevan.block.extras.Tracker;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class More extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try {
			GoogleAnalyticsTracker tracker= GoogleAnalyticsTracker.getInstance();
			Tracker.CURRENT_PAGE= "more";
			tracker.trackPageView(Tracker.CURRENT_PAGE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		setContentView(R.layout.more);
		
		AdHelper.createAd(this, "TOP");
		
		WebView webview= (WebView)findViewById(R.id.webview);
		// Scripts are turned on before loading, so the page's JavaScript can run.
		webview.getSettings().setJavaScriptEnabled(true);
		webview.loadUrl("http://moreapps.example/");
	}

}
