package com.prirevan.block;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.SurfaceHolder;

/**
 * Render loop: each frame updates tweens and draws while holding the SurfaceHolder lock, paced by
 * FPSTimer.
 */
class GameThread extends Thread {

	/**
	 * Adds real elapsed time and subtracts one frame period per call. At 30 fps the period is
	 * about 0.0333 s, so a call 10 ms after the last one sleeps about 23 ms and draws.
	 */
	class FPSTimer {

		private double mSecPerFrame;
		private double mSecTiming;
		private int mFPS;
		private long mCur;

		public FPSTimer(int fps) {
			mFPS = fps;
			reset();
		}

		public void reset() {
			mSecPerFrame = 1.0 / mFPS;
			mCur = SystemClock.uptimeMillis();
			mSecTiming = 0;
		}

		public boolean elapsed() {
			long next, passage_time;
			boolean should_draw;

			// work out the number of milliseconds since last frame
			next = SystemClock.uptimeMillis();
			passage_time = next - mCur;
			mCur = next;

			// increment the internal timer
			mSecTiming += passage_time / 1000.0;

			// now determine if a frame needs drawing
			mSecTiming -= mSecPerFrame;
			// Ahead of time by at most one period means the next frame is skipped to catch up;
			// more than that resets the timer and draws.
			if (mSecTiming > 0) {
				// i think we need to reset the timer if we go waaay over the
				// limit
				if (mSecTiming > mSecPerFrame) {
					reset();
					should_draw = true;
				} else {
					should_draw = false;
				}
			} else {
				// otherwise sleep and try again next time
				try {
					sleep((long) (-mSecTiming * 1000));
				} catch (InterruptedException e) {
				}
				should_draw = true;
			}

			return should_draw;
		}
	}

	private GameView mGameView;
	private SurfaceHolder mSurfaceHolder;
	private volatile boolean mRun = false;

	public GameThread(GameView gamePanel, SurfaceHolder surfaceHolder) {
		mGameView = gamePanel;
		mSurfaceHolder = surfaceHolder;
	}

	/**
	 * Starts/Stops the game loop
	 * 
	 * @param flag
	 *            true to run, false to shutdown
	 */
	public void setRunning(boolean flag) {
		mRun = flag;
	}

	public boolean isRunning() {
		return mRun;
	}

	@Override
	public void run() {
		Canvas c;
		int fps = 0;
		boolean isdraw = true;
		long cur = SystemClock.uptimeMillis();

		FPSTimer timer = new FPSTimer(30);
		while (mRun) {
			c = null;
			if (isdraw) {
				try {
					c = mSurfaceHolder.lockCanvas(null);
					// GameView's key and touch handlers take this same lock, so a move never lands
					// in the middle of an update and draw.
					synchronized (mSurfaceHolder) {
						mGameView.update();
						if (c != null) {
							mGameView.onDraw(c);
						}
					}

				} finally {
					// The canvas is posted in finally so the surface is unlocked even if drawing
					// throws.
					if (c != null) {
						mSurfaceHolder.unlockCanvasAndPost(c);
					}
				}
				fps++;
			}
			isdraw = timer.elapsed();
			long now = SystemClock.uptimeMillis();
			if (now - cur > 1000) {
				cur = now;
				fps = 0;
			}

		}

		// Exit the loop once running is false, time to shutdown and exit the
		// thread
	}
}
