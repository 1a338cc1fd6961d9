package com.prirevan.block.extras;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.ads.AdView;

public class AdHelper {
	
	/**
	 * Puts the ad banner over the activity's content, at the top for "TOP" and at the bottom for
	 * "BOTTOM".
	 */
	public static void createAd(Activity activity, String position) {
		int gravity= "TOP".equals(position) ? Gravity.TOP : Gravity.BOTTOM;
		FrameLayout.LayoutParams params= new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 
				gravity | Gravity.CENTER_HORIZONTAL);
		
		activity.addContentView(new AdView(activity), params);
	}
}
