package com.prirevan.block.atlas;

import android.graphics.Bitmap;

/**
 * A run of frames shown for the same time each.
 */
public class Animation {

   private final int frameDuration;
   private final Bitmap[] keyFrames;

   public Animation(int frameDuration, Bitmap[] keyFrames) {
      this.frameDuration = frameDuration;
      this.keyFrames = keyFrames;
   }

   public int getDuration() {
      return frameDuration * keyFrames.length;
   }

   /**
    * Frame elapsedMS / frameDuration. Past the end it holds the last frame, or wraps round when
    * looping.
    */
   public Bitmap getKeyFrame(long elapsedMS, boolean looping) {
      int frame = (int) (elapsedMS / frameDuration);
      if (looping) {
         frame %= keyFrames.length;
      } else if (frame >= keyFrames.length) {
         frame = keyFrames.length - 1;
      }
      return keyFrames[frame];
   }
}
