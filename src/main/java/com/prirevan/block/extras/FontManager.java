package com.prirevan.block.extras;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontManager {
	
	private static final Typeface GAME_TYPEFACE= Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
	
	/**
	 * Gives the TextViews (buttons too) of the activity's content the game's typeface. Views added
	 * later keep their own.
	 */
	public static void setFont(Activity activity) {
		setFont(activity.findViewById(android.R.id.content));
	}
	
	private static void setFont(View view) {
		if (view instanceof TextView) {
			((TextView) view).setTypeface(GAME_TYPEFACE);
		} else if (view instanceof ViewGroup) {
			ViewGroup group= (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				setFont(group.getChildAt(i));
			}
		}
	}
}
