package com.prirevan.block.activities;

import static com.prirevan.block.activities.StartActivityTest.assertBanner;
import static com.prirevan.block.activities.StartActivityTest.assertPageView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.prirevan.block.R;
import com.prirevan.block.S;
import com.prirevan.block.extras.PreferenceWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectActivityTest {

	@Test
	public void showsSavedProgressAndOpensAnUnlockedLevel() {
		Context context = RuntimeEnvironment.getApplication();
		PreferenceWrapper.setUnlockedLevel(context, 3);
		PreferenceWrapper.setLevelStar(context, 1, 2);
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		start.findViewById(R.id.play).performClick();
		LevelSelectActivity select = Robolectric.buildActivity(LevelSelectActivity.class,
				shadowOf(start).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertPageView("levelselectpage");
		assertBanner(select, false);

		LinearLayout firstRow = select.findViewById(R.id.view1).findViewById(R.id.row1);
		assertEquals(7, firstRow.getChildCount());
		assertEquals("1", ((Button) firstRow.getChildAt(0)).getText().toString());
		assertEquals(R.drawable.levelstar2, background(firstRow.getChildAt(0)));
		assertEquals(R.drawable.levelstar0, background(firstRow.getChildAt(2)));
		assertEquals(R.drawable.lock, background(firstRow.getChildAt(3)));
		// Page 2 starts at level 22; past the last level, 24, the buttons only keep the widths.
		LinearLayout lastRow = select.findViewById(R.id.view2).findViewById(R.id.row3);
		assertEquals(R.drawable.lock, background(((LinearLayout) select.findViewById(R.id.view2)
				.findViewById(R.id.row1)).getChildAt(2)));
		assertEquals(View.INVISIBLE, lastRow.getChildAt(6).getVisibility());

		ViewFlipper flipper = select.findViewById(R.id.viewflipper);
		select.findViewById(R.id.next).performClick();
		assertEquals(1, flipper.getDisplayedChild());
		select.findViewById(R.id.prev).performClick();
		assertEquals(0, flipper.getDisplayedChild());

		firstRow.getChildAt(3).performClick();
		assertNull(shadowOf(select).getNextStartedActivity());
		firstRow.getChildAt(2).performClick();
		assertEquals(3, S.CURRENT_LEVEL);
		assertEquals(MainActivity.class.getName(),
				shadowOf(select).getNextStartedActivity().getComponent().getClassName());
		assertTrue(select.isFinishing());
	}

	public static int background(View button) {
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}
}
