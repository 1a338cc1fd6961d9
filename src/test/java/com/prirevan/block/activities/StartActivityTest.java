package com.prirevan.block.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.AdView;
import com.prirevan.block.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	/** The README's start: the launcher opens with Play and More; its picture goes to target/start.png. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void launcherShowsPlayAndMoreUnderTheBanner() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.prirevan.block");
		assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
		StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(start.findViewById(R.id.play).isShown());
		assertTrue(start.findViewById(R.id.more).isShown());
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalyticsTracker").get(0).msg.startsWith("start "));
		assertPageView("startpage");
		assertBanner(start, true);

		View screen = start.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void playOpensTheLevelSelectAndMoreItsWebPage() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		start.findViewById(R.id.play).performClick();
		assertEquals(LevelSelectActivity.class.getName(),
				shadowOf(start).getNextStartedActivity().getComponent().getClassName());

		start.findViewById(R.id.more).performClick();
		More more = Robolectric.buildActivity(More.class, shadowOf(start).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		WebView webView = more.findViewById(R.id.webview);
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertEquals("http://moreapps.example/", shadowOf(webView).getLastLoadedUrl());
		assertPageView("more");
		assertBanner(more, true);
	}

	public static void assertPageView(String page) {
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalyticsTracker").stream()
				.anyMatch(log -> log.msg.equals("page view " + page)));
	}

	/** The ad stand-in's banner lies over the content, at its top or at its bottom. */
	public static void assertBanner(Activity activity, boolean top) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		View ad = content.getChildAt(content.getChildCount() - 1);
		assertTrue(ad instanceof AdView && ad.isShown());
		assertEquals(top ? 0 : content.getHeight(), top ? ad.getTop() : ad.getBottom());
	}
}
