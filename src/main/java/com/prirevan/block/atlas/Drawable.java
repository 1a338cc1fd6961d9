package com.prirevan.block.atlas;

import android.graphics.Canvas;

/**
 * Drawable can be painted on the canvas of the surface
 *
 */
public interface Drawable {

   /**
    * Atlas paints in list order, so later items cover earlier ones.
    */
   void draw(Canvas canvas);
}
