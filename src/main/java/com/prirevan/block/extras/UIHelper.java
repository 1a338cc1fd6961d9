package com.prirevan.block.extras;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class UIHelper {
	
	/**
	 * The game's window style: no title bar, full screen. Call it before setContentView.
	 */
	public static void initGameStyle(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
