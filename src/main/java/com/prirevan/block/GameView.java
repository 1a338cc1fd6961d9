/*
 * Runs the game screen: it builds the level map, player piece, HUD and on-screen pad, turns key
 * and touch input into moves, and reacts to callbacks as animations finish. Tween updates and
 * drawing run on a GameThread started in surfaceCreated and joined in surfaceDestroyed. The input
 * handlers synchronize on the view's SurfaceHolder, the same object the thread locks around update
 * and draw, so a move does not run in the middle of a frame. Moves are accepted only between
 * onAtlasReady and the next fail or win. setMsgReceiver must be called before the back key, a
 * fail, the game end or the first onAtlasReady, since each one sends through the handler.
 */
package com.prirevan.block;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.prirevan.block.activities.MainActivity;
import com.prirevan.block.atlas.Actor;
import com.prirevan.block.atlas.Atlas;
import com.prirevan.block.extras.PreferenceWrapper;
import com.prirevan.block.fonts.FontManager;
import com.prirevan.block.levels.Level;

public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		GameCallback {

	private GameThread mThread;

	private final Atlas atlas = new Atlas(this);
	private final Actor actor = new Actor(this);
	TweenManager tweenManager = S.tweenManager;
	private final FontManager fontManager;

	private Controller controller = new Controller();
	private boolean isAllowInput = false;

	/**
	 * Gets the what-codes sent from here: 0 help, 1 fail hint, 2 back key, 3 past the last level.
	 */
	private MainActivity.MessageHandler msgHandler;

	private boolean isShowHelp = true;
	private AudioPlayer audioPlayer = new AudioPlayer(getContext());
	/**
	 * onActorFailEnds decrements this on every fail, including fails on levels above 3, so the
	 * fail hint goes out at most three times per view.
	 */
	private int failCount = 3;

	public GameView(Activity ac) {
		super(ac);
		getHolder().addCallback(this);
		mThread = new GameThread(this, getHolder());

		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();

		DisplayMetrics dm = new DisplayMetrics();
		ac.getWindowManager().getDefaultDisplay().getMetrics(dm);

		final int w = dm.widthPixels;
		final int h = dm.heightPixels;

		S.init();

		atlas.w = w;
		atlas.h = h;

		S.W = w;
		S.H = h;

		fontManager = new FontManager(getContext().getApplicationContext(),
				this);

		atlas.setActor(actor);

		actor.setInvisible();
		// Input stays off until the atlas reports ready through onAtlasReady.
		atlas.loadMap(S.CURRENT_LEVEL);
		atlas.placeAnimation();

		Tween.setPoolEnabled(true);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The pad is placed from the view's own size, which can differ from the display metrics
		// given to the atlas.
		controller.setPosition(w, h);
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void nextLevel() {
		S.CURRENT_LEVEL++;
		isShowHelp = true;
		// if last level complete
		if (!isGameEnd()) {
			restartLevel();
		}
	}

	public void restartLevel() {
		// Shared by retry, fail and next level: the HUD and map are reset first, then
		// S.CURRENT_LEVEL is loaded and its entry animation placed.
		fontManager.reset();
		atlas.reset();
		atlas.loadMap(S.CURRENT_LEVEL);
		atlas.placeAnimation();
	}

	private boolean isGameEnd() {
		if (S.CURRENT_LEVEL > Level.getMaxLevel()) {
			// game end
			msgHandler.sendEmptyMessage(3);
			return true;
		}

		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {

		synchronized (getHolder()) {
			// Back is consumed; every other key goes through input and then still returns the
			// default handling's result.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// back
				msgHandler.sendEmptyMessage(2);
				return true;
			} else {
				input(keyCode);
			}
		}

		return super.onKeyDown(keyCode, msg);
	}

	private void input(int keyCode) {
		boolean inputed = false;
		// The step counter rises only when the actor reports that it accepted the move.
		if (isAllowInput) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
				inputed = actor.moveUp();
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				inputed = actor.moveDown();
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				inputed = actor.moveLeft();
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				inputed = actor.moveRight();
				break;
			default:
				break;
			}

			if (inputed) {
				fontManager.increaseStep();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		synchronized (getHolder()) {
			// Only ACTION_DOWN is handled: the HUD gets first chance, then the pad, and a touch
			// outside both (KEYCODE_BACKSLASH) falls through to super.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				int x = (int) event.getX();
				int y = (int) event.getY();
				if (fontManager.onTouch(x, y)) {
					return true;
				} else {
					int result = controller.onTouch(x, y);
					if (result != KeyEvent.KEYCODE_BACKSLASH) {
						input(result);
						return true;
					}
				}
			}

			return super.onTouchEvent(event);
		}
	}

	private void checkStatus() {
		int result = atlas.checkStatus(actor);
		switch (result) {
		// Both fails fall with a sound and block input until the fail callback restarts the
		// level.
		case Atlas.FAIL_FALL:
			actor.tweenDown();
			audioPlayer.playFall();
			isAllowInput = false;
			break;
		case Atlas.FAIL_UP:
			actor.tweenUp();
			audioPlayer.playFall();
			isAllowInput = false;
			break;

		case Atlas.WIN:
			// level completed
			isAllowInput = false;
			actor.fadeOut();
			atlas.winAnimation();
			fontManager.win();
			controller.hide();
			
			// Stores the next level only if it is higher than the saved one, so replaying an
			// earlier level never lowers progress.
			if ((S.CURRENT_LEVEL + 1) > PreferenceWrapper.getUnlockedLevel(getContext()))
				PreferenceWrapper.setUnlockedLevel(getContext(), S.CURRENT_LEVEL + 1);
			audioPlayer.playWin();
			break;

		default:
			break;
		}
	}

	public void update() {
		tweenManager.update();
	}

	@Override
	public void onDraw(Canvas canvas) {

		canvas.drawColor(Color.BLACK);
		atlas.draw(canvas);
		actor.draw(canvas);
		controller.draw(canvas);
		fontManager.draw(canvas);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// A Thread can be started only once, so a finished thread from an earlier surface is
		// replaced before start.
		if (!mThread.isAlive()) {
			mThread = new GameThread(this, holder);
		}
		mThread.setRunning(true);
		mThread.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		mThread.setRunning(false);
		// Waits for the loop to exit so nothing draws to a surface that is gone; an interrupt just
		// retries the join.
		while (retry) {
			try {
				mThread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}

		Log.i("thread", "Thread terminated...");
	}

	public void destroy() {
		tweenManager.clear();
		try {
			audioPlayer.release();
			// After this audioPlayer is null, so no move, fail or win callback may arrive
			// afterwards.
			audioPlayer = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// call backs

	@Override
	public void onActorFailEnds() {
		// Quick fail
		if (failCount-- > 0 && S.CURRENT_LEVEL <= 3) {
			msgHandler.sendEmptyMessage(1);
		}

		// The level restarts after every fail, whether or not the hint was sent.
		restartLevel();
	}

	@Override
	public void onAtlasReady() {
		isAllowInput = true;
		controller.show();
		actor.fadeIn();
		// isShowHelp is set at construction and by nextLevel, not by restarts, so help appears
		// once per newly reached level.
		if (isShowHelp) {
			// help
			msgHandler.sendEmptyMessage(0);
			isShowHelp = false;
		}
	}

	@Override
	public void onActorAnimationEnds() {
		// Each finished move plays the move sound before the position check, so a fall or win
		// sound follows it.
		audioPlayer.playMove();
		checkStatus();
	}

	// setter
	public void setMsgReceiver(MainActivity.MessageHandler handler) {
		msgHandler = handler;
	}

	@Override
	public void onNextButtonClicked() {
		fontManager.levelToLeftCorner();
		nextLevel();
	}
	
	@Override
	public void onRestartButtonClicked() {
		fontManager.levelToLeftCorner();
		restartLevel();
	}

}
