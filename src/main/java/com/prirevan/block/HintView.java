/*
 * Yellow hint banner that shows a fixed text on certain levels or after a fall, then goes away.
 * Each pop cancels any pending Delayer, clears a running animation and posts the Delayer again.
 * After four seconds the Delayer starts the hint animation, and when that animation ends the view
 * hides itself. Levels without a text hide the banner at once.
 */
package com.prirevan.block;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class HintView extends RedRectView {

	/**
	 * Milliseconds a message stays up before the hint animation starts.
	 */
	private static final int MSG_LIVE_TIME = 4000;
 
	public HintView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	Animation anim;

	public HintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HintView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		anim = AnimationUtils.loadAnimation(context, R.anim.hint);
		// Starts hidden; only popLevelHint and popFailMsg make it visible.
		setVisibility(INVISIBLE);
		setTextColor(Color.YELLOW);
	}

	public void popLevelHint() {
		String text = null;
		// Texts exist only for levels 1, 2, 3 and 21; any other level hides the banner and
		// returns.
		switch (S.CURRENT_LEVEL) {
		case 1:
			text = "Guide the blox to the red tiles,\nusing the arrow keys to control him";
			break;
		case 2:
			text = "Yes, you can change the direction of heading, think about it";
			break;
		case 3:
			text = "Now its a bit harder, Good luck!";
			break;

		case 21:
			text = "The level will start over if you lay all your weight on the glass tiles";
			break;

		default:
			setVisibility(INVISIBLE);
			return;
		}

		setVisibility(VISIBLE);
		setText(text);
		// Dropping the earlier Delayer first gives a new message its full four seconds instead of
		// the old schedule.
		removeCallbacks(mDelayer);
		clearAnimation();
		postDelayed(mDelayer, MSG_LIVE_TIME);
	}

	public void popFailMsg() {
		setVisibility(VISIBLE);
		setText("The level will start over if you lay the blox on an empty tile");
		removeCallbacks(mDelayer);
		clearAnimation();
		postDelayed(mDelayer, MSG_LIVE_TIME);
	}

	public class Delayer implements Runnable {

		@Override
		public void run() {
			startAnimation(anim);
		}

	}

	private Delayer mDelayer = new Delayer();

	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		// Hides the banner once the hint animation started by Delayer finishes.
		setVisibility(INVISIBLE);
	}
}
