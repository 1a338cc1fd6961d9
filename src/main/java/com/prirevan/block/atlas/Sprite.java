/*
 * Base drawable that paints one bitmap at drawX, drawY with its own Paint and exposes position and
 * alpha to the tween engine through TweenTypes ids. Alpha is held in the Paint, so fades change
 * the drawing without touching the bitmap.
 */
package com.prirevan.block.atlas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import aurelienribon.tweenengine.Tweenable;

public abstract class Sprite implements Drawable, Tweenable {

   public int drawX;
   public int drawY;
   protected Bitmap bitmap;
   protected final Paint paint = new Paint();

   public void draw(Canvas canvas) {
      canvas.drawBitmap(bitmap, drawX, drawY, paint);
   }

   public void setDrawPosition(int drawX, int drawY) {
      this.drawX = drawX;
      this.drawY = drawY;
   }

   /**
    * Turns bitmap filtering, anti-aliasing and dithering on or off together.
    */
   public void setHighQualityDraw(boolean isHighQ) {
      paint.setFilterBitmap(isHighQ);
      paint.setAntiAlias(isHighQ);
      paint.setDither(isHighQ);
   }

   public void setVisible() {
      paint.setAlpha(255);
   }

   public void setInvisible() {
      paint.setAlpha(0);
   }

   @Override
   public int getTweenValues(int tweenType, float[] returnValues) {
      switch (tweenType) {
         case TweenTypes.X:
            returnValues[0] = drawX;
            return 1;
         case TweenTypes.XY:
            returnValues[0] = drawX;
            returnValues[1] = drawY;
            return 2;
         case TweenTypes.ALPHA:
            returnValues[0] = paint.getAlpha();
            return 1;
         case TweenTypes.Y:
            returnValues[0] = drawY;
            return 1;
         case TweenTypes.ROTATION:
      }
      return 0;
   }

   @Override
   public void onTweenUpdated(int tweenType, float[] newValues) {
      switch (tweenType) {
         case TweenTypes.X:
            drawX = (int) newValues[0];
            return;
         case TweenTypes.XY:
            drawX = (int) newValues[0];
            drawY = (int) newValues[1];
            return;
         case TweenTypes.ALPHA:
            paint.setAlpha((int) newValues[0]);
            return;
         case TweenTypes.Y:
            drawY = (int) newValues[0];
            return;
         case TweenTypes.ROTATION:
      }
   }
}
