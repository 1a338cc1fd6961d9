/*
 * Draws an on-screen four-arrow pad in the bottom-right corner and maps touches on it to D-pad key
 * codes. One arrow bitmap is drawn untransformed as the down arrow, then three more times through
 * matrices rotated 180, 90 and -90 degrees for up, left and right. setPosition must run with the
 * view size before draw or onTouch; until then every position and the touch square are zero. show
 * and hide only switch drawing, not touch handling.
 */
package com.prirevan.block;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.KeyEvent;

import com.prirevan.block.atlas.Drawable;

public class Controller implements Drawable {

	private final Bitmap down = ResourceLoader.arrowDown;
	private final Matrix up = new Matrix();
	private final Matrix left = new Matrix();
	private final Matrix right = new Matrix();

	private static final int MARGIN_BOTTOM = 10;
	private static final int MARGIN_RIGHT = 20;
	private static final int MARGIN_INNER = 10;
	private boolean isShow = true;

	private int downX;
	private int downY;

	private int touchRight;
	private int touchLeft;
	private int touchBottom;
	private int touchTop;
	private int touchH;

	/**
	 * length is the arrow bitmap's width and width is its height, both read once in the
	 * constructor.
	 */
	private final int length, width;

	public Controller() {
		up.postRotate(180);
		left.postRotate(90);
		right.postRotate(-90);

		length = down.getWidth();
		width = down.getHeight();
	}

	public void show() {
		isShow = true;
	}

	public void hide() {
		isShow = false;
	}

	@Override
	public void draw(Canvas canvas) {
		if (isShow) {
			canvas.drawBitmap(down, downX, downY, null);
			canvas.drawBitmap(down, up, null);
			canvas.drawBitmap(down, left, null);
			canvas.drawBitmap(down, right, null);
		}
	}

	/**
	 * Converts the given coordinates to the relative KeyEvent.KEYCODE scheme
	 * 
	 * @return KEYCODE if in the controller rect, KeyEvent.KEYCODE_BACKSLASH
	 *         otherwise
	 */
	public int onTouch(int x, int y) {
		int result = KeyEvent.KEYCODE_BACKSLASH;
		if (x >= touchLeft && x <= touchRight && y >= touchTop
				&& y <= touchBottom) {
			// The touch square is cut by its two diagonals into four triangles: dy > dx means
			// below the main diagonal, touchH - dy > dx means left of the other one. With touchH
			// 100, relative (10, 50) gives LEFT, and (50, 90) fails the second test and gives
			// DOWN.
			int dx = x - touchLeft;
			int dy = y - touchTop;
			if (dy > dx) {
				if (touchH - dy > dx) {
					result = KeyEvent.KEYCODE_DPAD_LEFT;
				} else {
					result = KeyEvent.KEYCODE_DPAD_DOWN;
				}
			} else if (touchH - dy > dx) {
				result = KeyEvent.KEYCODE_DPAD_UP;
			} else {
				result = KeyEvent.KEYCODE_DPAD_RIGHT;
			}
		}

		return result;
	}

	public void setPosition(int width, int height) {
		// screen w, h

		downX = width - MARGIN_RIGHT - length - this.width - MARGIN_INNER;
		downY = height - this.width - MARGIN_INNER;

		// Back to the rotations alone, so a second size change does not add to the first.
		up.setRotate(180);
		left.setRotate(90);
		right.setRotate(-90);
		up.postTranslate(downX + length, downY - length - MARGIN_RIGHT);
		left.postTranslate(downX - MARGIN_INNER, downY - length - MARGIN_INNER);
		right.postTranslate(downX + length + MARGIN_INNER, downY
				- MARGIN_INNER);

		touchRight = width - MARGIN_RIGHT;
		touchBottom = height - MARGIN_INNER;
		// The square's side is two arrow heights plus MARGIN_RIGHT plus one arrow width: a 40x20
		// bitmap gives 20*2+20+40 = 100, so on a 480x800 view it spans x 360..460 and y 690..790.
		touchH = this.width * 2 + MARGIN_RIGHT + length;
		touchLeft = touchRight - touchH;
		touchTop = touchBottom - touchH;
	}

}
