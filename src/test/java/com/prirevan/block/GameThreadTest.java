package com.prirevan.block;

import static com.prirevan.block.GameViewTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.prirevan.block.activities.MainActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class GameThreadTest {

	@Test
	public void updatesAndDrawsWhileTheSurfaceExists() throws Exception {
		S.CURRENT_LEVEL = 1;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GameView gameView = (GameView) ((ViewGroup) activity.findViewById(R.id.game)).getChildAt(0);
		Canvas canvas = new Canvas();
		AtomicInteger frames = new AtomicInteger();
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
					if (method.getName().equals("lockCanvas")) {
						return canvas;
					}
					if (method.getName().equals("unlockCanvasAndPost")) {
						frames.incrementAndGet();
					}
					return null;
				});

		gameView.surfaceCreated(holder);
		Thread first = (Thread) field(gameView, "mThread");
		// One second on the clock, in frames' steps: the tiles fall in and the hint pops.
		for (int i = 0; i < 30; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(33));
			Thread.sleep(33);
		}
		gameView.surfaceDestroyed(holder);
		int drawn = frames.get();
		assertTrue("frames: " + drawn, drawn >= 10 && drawn <= 45);
		assertFalse(first.isAlive());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.hint).getVisibility());
		Thread.sleep(100);
		assertEquals(drawn, frames.get());

		gameView.surfaceCreated(holder);
		Thread second = (Thread) field(gameView, "mThread");
		assertNotSame(first, second);
		assertTrue(second.isAlive());
		gameView.surfaceDestroyed(holder);
		assertFalse(second.isAlive());
	}
}
