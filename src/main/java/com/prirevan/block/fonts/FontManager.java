package com.prirevan.block.fonts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.prirevan.block.GameCallback;
import com.prirevan.block.ResourceLoader;
import com.prirevan.block.S;
import com.prirevan.block.extras.PreferenceWrapper;
import com.prirevan.block.levels.Level;

/**
 * The game screen's overlay, drawn from ResourceLoader's bitmaps: the level label and step count
 * at the top left, the sound button at the top right and, after a win, the level complete panel
 * with its stars and the next and restart buttons.
 */
public class FontManager {

	private static final int MARGIN = 10;

	private final Context context;
	private final GameCallback gameCallback;
	private final SoundButton soundButton;

	private int step;
	private int level;
	private int stars;
	private boolean isWin;

	private int levelX;
	private int levelY;

	private final int stageClearX;
	private final int stageClearY;
	private final int starY;
	private final int buttonY;
	private final int restartX;
	private final int nextX;

	public FontManager(Context context, GameCallback gameCallback) {
		this.context = context;
		this.gameCallback = gameCallback;

		soundButton = new SoundButton(S.W - ResourceLoader.soundOn.getWidth() - MARGIN, MARGIN);

		stageClearX = (S.W - ResourceLoader.stageClear.getWidth()) / 2;
		stageClearY = (S.H - ResourceLoader.stageClear.getHeight()) / 2;
		starY = stageClearY + ResourceLoader.stageClear.getHeight() + MARGIN;
		buttonY = starY + ResourceLoader.star3.getHeight() + MARGIN;
		restartX = S.W / 2 - MARGIN - ResourceLoader.restart.getWidth();
		nextX = S.W / 2 + MARGIN;

		reset();
		levelToLeftCorner();
	}

	/**
	 * Steps back to 0, the level number taken anew, the win overlay hidden.
	 */
	public void reset() {
		step = 0;
		level = S.CURRENT_LEVEL;
		isWin = false;
	}

	public void increaseStep() {
		step++;
	}

	/**
	 * Shows the overlay with the stars earned: 3 within the level's par, 2 within twice the par,
	 * else 1. They are kept when they beat the saved ones.
	 */
	public void win() {
		isWin = true;
		int par = Level.getPar(level);
		if (step <= par) {
			stars = 3;
		} else if (step <= 2 * par) {
			stars = 2;
		} else {
			stars = 1;
		}
		if (stars > PreferenceWrapper.getLevelStar(context, level)) {
			PreferenceWrapper.setLevelStar(context, level, stars);
		}

		// The level label moves to the middle, above the level complete panel.
		levelX = (S.W - ResourceLoader.levelIndicator.getWidth() - MARGIN - getNumberWidth(level)) / 2;
		levelY = stageClearY - ResourceLoader.levelIndicator.getHeight() - MARGIN;
	}

	public void levelToLeftCorner() {
		levelX = MARGIN;
		levelY = MARGIN;
	}

	/**
	 * @return true when the touch hits one of the overlay's buttons; next and restart work only
	 *         while the win overlay shows.
	 */
	public boolean onTouch(int x, int y) {
		if (soundButton.onTouch(x, y)) {
			return true;
		}
		if (isWin) {
			if (isHit(ResourceLoader.next, nextX, buttonY, x, y)) {
				gameCallback.onNextButtonClicked();
				return true;
			}
			if (isHit(ResourceLoader.restart, restartX, buttonY, x, y)) {
				gameCallback.onRestartButtonClicked();
				return true;
			}
		}
		return false;
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(ResourceLoader.levelIndicator, levelX, levelY, null);
		drawNumber(canvas, level, levelX + ResourceLoader.levelIndicator.getWidth() + MARGIN, levelY);
		drawNumber(canvas, step, MARGIN, MARGIN * 2 + ResourceLoader.levelIndicator.getHeight());
		soundButton.draw(canvas);

		if (isWin) {
			canvas.drawBitmap(ResourceLoader.stageClear, stageClearX, stageClearY, null);
			Bitmap star = stars == 3 ? ResourceLoader.star3
					: stars == 2 ? ResourceLoader.star2 : ResourceLoader.star1;
			canvas.drawBitmap(star, (S.W - star.getWidth()) / 2, starY, null);
			canvas.drawBitmap(ResourceLoader.restart, restartX, buttonY, null);
			canvas.drawBitmap(ResourceLoader.next, nextX, buttonY, null);
		}
	}

	private void drawNumber(Canvas canvas, int number, int x, int y) {
		for (char digit : String.valueOf(number).toCharArray()) {
			Bitmap bitmap = ResourceLoader.levels[digit - '0'];
			canvas.drawBitmap(bitmap, x, y, null);
			x += bitmap.getWidth();
		}
	}

	private int getNumberWidth(int number) {
		return String.valueOf(number).length() * ResourceLoader.levels[0].getWidth();
	}

	static boolean isHit(Bitmap bitmap, int left, int top, int x, int y) {
		return x >= left && x < left + bitmap.getWidth() && y >= top && y < top + bitmap.getHeight();
	}
}
