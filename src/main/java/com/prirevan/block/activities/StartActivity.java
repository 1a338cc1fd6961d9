/*
 * Entry screen. It starts the analytics tracker session that the other screens use through
 * getInstance, then styles itself, shows a top ad and wires two buttons. Play opens level
 * selection and More opens the web page. Neither finishes this screen, so back returns here.
 */
package com.prirevan.block.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.prirevan.block.R;
import com.prirevan.block.extras.AdHelper;
import com.prirevan.block.extras.Tracker;
import com.prirevan.block.extras.UIHelper;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class StartActivity extends Activity {
	
	GoogleAnalyticsTracker tracker;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try {
			tracker= GoogleAnalyticsTracker.getInstance();
			// Starting the session here lets later trackPageView calls from other screens go into
			// it. A failure is printed and the screen still opens.
			tracker.start("UA-00000000-0", 20, this);
			Tracker.CURRENT_PAGE= "startpage";
			tracker.trackPageView(Tracker.CURRENT_PAGE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UIHelper.initGameStyle(this);

		
		setContentView(R.layout.start);
		
		AdHelper.createAd(this, "TOP");
		
		initPlayButton();
		initMoreButton();
	}
	
	private void initPlayButton() {
		Button button= (Button) findViewById(R.id.play);
		button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent= new Intent();
				intent.setClass(StartActivity.this, LevelSelectActivity.class);
				
				startActivity(intent);
			}
		});
	}
	
	private void initMoreButton() {
		Button button= (Button) findViewById(R.id.more);
		button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent= new Intent();
				intent.setClass(StartActivity.this, More.class);
				
				startActivity(intent);
			}
		});
	}
	
	protected void onDestroy() {
		super.onDestroy();
		// Ends the session. If getInstance had thrown, tracker is null; the resulting exception is
		// caught here too.
		try {
			tracker.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
