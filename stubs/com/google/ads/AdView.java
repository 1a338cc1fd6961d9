// Stand-in for the ad network's banner, which is not rebuilt here: a plain view that shows the word
// Ad where the banner would be. It loads and shows no ads.
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
		setPadding(40, 8, 40, 8);
	}
}
