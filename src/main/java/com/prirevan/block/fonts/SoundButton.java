package com.prirevan.block.fonts;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.prirevan.block.ResourceLoader;

/**
 * The game screen's sound switch. AudioPlayer plays nothing while isEnabled is false.
 */
public class SoundButton {

	public static boolean isEnabled = true;

	private final int x;
	private final int y;

	SoundButton(int x, int y) {
		this.x = x;
		this.y = y;
	}

	void draw(Canvas canvas) {
		canvas.drawBitmap(getBitmap(), x, y, null);
	}

	/**
	 * A touch on the button flips the sound.
	 */
	boolean onTouch(int touchX, int touchY) {
		if (FontManager.isHit(getBitmap(), x, y, touchX, touchY)) {
			isEnabled = !isEnabled;
			return true;
		}
		return false;
	}

	private Bitmap getBitmap() {
		return isEnabled ? ResourceLoader.soundOn : ResourceLoader.soundOff;
	}
}
