/*
 * TextView base for the game's banners: every constructor gives it the red rectangle background
 * and white centered text, which subclasses may override, as HintView does with yellow text.
 */
package com.prirevan.block;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class RedRectView extends TextView {

	public RedRectView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public RedRectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RedRectView(Context context) {
		super(context);
		init();
	}

	/**
	 * Runs after the super constructor, so these settings replace any background, text color or
	 * gravity given in XML attributes.
	 */
	private void init() {
		setBackgroundResource(R.drawable.redrect);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
