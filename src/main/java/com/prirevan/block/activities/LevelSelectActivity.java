/*
 * Shows the level grid on two ViewFlipper pages, with next and previous buttons to move between
 * them. Each page holds up to three rows of seven buttons. Each button is playable, locked or
 * invisible, based on the stored unlock limit and Level.getMaxLevel. Tapping a playable button
 * stores its number in S.CURRENT_LEVEL and opens MainActivity.
 */
package com.prirevan.block.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.prirevan.block.R;
import com.prirevan.block.S;
import com.prirevan.block.extras.AdHelper;
import com.prirevan.block.extras.FontManager;
import com.prirevan.block.extras.PreferenceWrapper;
import com.prirevan.block.extras.Tracker;
import com.prirevan.block.extras.UIHelper;
import com.prirevan.block.levels.Level;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class LevelSelectActivity extends Activity {
	
	/**
	 * With three rows, each page holds 21 levels.
	 */
	private static final int BUTTONS_PER_ROW= 7;
	
	private static final int[] rowRes= {R.id.row1, R.id.row2, R.id.row3};
	private static final int[] pageRes= {R.id.view1, R.id.view2};
	
	protected int MAX_UNLOCK_LEVEL;
	public int MAX_LEVEL;
	
	protected LinearLayout.LayoutParams params;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		UIHelper.initGameStyle(this);
		
		try {
			GoogleAnalyticsTracker tracker= GoogleAnalyticsTracker.getInstance();
			Tracker.CURRENT_PAGE= "levelselectpage";
			tracker.trackPageView(Tracker.CURRENT_PAGE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		setContentView(R.layout.levelselect);
		
		FontManager.setFont(this);
		
		AdHelper.createAd(this, "BOTTOM");
		
		// Levels up to the unlocked limit can be played. Those above it, up to getMaxLevel, show a
		// lock.
		MAX_UNLOCK_LEVEL= PreferenceWrapper.getUnlockedLevel(this);
		MAX_LEVEL= Level.getMaxLevel();
		
		// Every button shares this LayoutParams. Weight 1 in a horizontal row splits the width
		// evenly, with 10-pixel left and right margins.
		params= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
		
		params.setMargins(10, 0, 10, 0);
		
		setupViewFlipper();
		
		for (int pageId = 0; pageId < pageRes.length; pageId++) {
			LinearLayout viewPage= (LinearLayout)findViewById(pageRes[pageId]);
			
			// First level on a page: page 0 starts at 1 and page 1 at 22.
			int index= getButtonsPerPage() * pageId + 1;
			
			if (pageId != pageRes.length - 1) {
				addRows(viewPage, rowRes.length, index);
			} else {
				addRows(viewPage, 3, index);
			}
		}
	}

	private void setupViewFlipper() {
		final ViewFlipper viewFlipper= (ViewFlipper) findViewById(R.id.viewflipper);
		
		Button next= (Button) findViewById(R.id.next);
		next.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				viewFlipper.showNext();
			}
		});
		
		Button prev= (Button) findViewById(R.id.prev);
		prev.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				viewFlipper.showPrevious();
			}
		});
	}
	
	protected int getButtonsPerPage() {
		return rowRes.length * BUTTONS_PER_ROW;
	}
	
	/**
	 * Row r of a page gets levels index + 7r through index + 7r + 6. For page 1, row 2, that is 36
	 * through 42. A numOfRows above three would index past rowRes.
	 */
	protected void addRows(LinearLayout page, int numOfRows, int index) {
		for (int rowId = 0; rowId < numOfRows; rowId++) {
			LinearLayout row= (LinearLayout)page.findViewById(rowRes[rowId]);
			addButtons(rowId * BUTTONS_PER_ROW + index, 
					(rowId + 1) * BUTTONS_PER_ROW + index - 1, row);
		}
	}
	
	void addButtons(int startIndex, int endIndex, LinearLayout row) {
		for (int i = startIndex; i <= endIndex; i++) {
			Button button;
			// Every slot gets a button so rows stay aligned. A level past MAX_LEVEL gets an
			// INVISIBLE button, which still takes its share of the width, unlike GONE.
			if (i <= MAX_UNLOCK_LEVEL && i <= MAX_LEVEL) {
				button= getAccessableButton(i);
			} else if (i <= MAX_LEVEL){
				button= getLockedButton();
			} else {
				button= getInvisibleButton();
			}
			
			row.addView(button, params);
		}
	}
	
	protected Button getInvisibleButton() {
		Button button= new Button(this);
		button.setVisibility(View.INVISIBLE);
		
		return button;
	}

	protected Button getLockedButton() {
		Button button= new Button(this);
		button.setBackgroundResource(R.drawable.lock);
		
		return button;
	}

	protected Button getAccessableButton(int i) {
		final int level= i;
		Button button= new Button(this);
		button.setText("" + i);
		
		int star= PreferenceWrapper.getLevelStar(this, level);
		// Star counts 1 to 3 pick a matching background. 0 or any other value falls back to
		// levelstar0.
		switch (star) {
		case 1:
			button.setBackgroundResource(R.drawable.levelstar1);	
			break;
		case 2:
			button.setBackgroundResource(R.drawable.levelstar2);
			break;
		case 3:
			button.setBackgroundResource(R.drawable.levelstar3);
			break;
		default:
			button.setBackgroundResource(R.drawable.levelstar0);
		}
		
		button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent= new Intent();
				// The level is stored before MainActivity starts, which reads it through S. finish
				// then removes this grid from the back stack.
				S.CURRENT_LEVEL= level;
				intent.setClass(LevelSelectActivity.this, MainActivity.class);
				
				startActivity(intent);
				finish();
			}
		});
		
		return button;
	}
}
