/*
 * Holds one frame animation per roll, keyed by the twelve ids below, and plays one at a time
 * against the uptime clock. startAnimation selects an animation and stamps its start time.
 * getKeyFrame, called on each draw, picks the frame for the elapsed time and tells the listener
 * when the duration has passed.
 */
package com.prirevan.block.atlas;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.prirevan.block.ResourceLoader;

import java.util.HashMap;

/**
 * Animator is a helper class for the animation of actor cube moving.
 *
 */
public class Animator {

   /**
    * Ids group by Actor orientation, FLAT 0–3, DX 4–7 and NB 8–11, each in left, right, up, down
    * order.
    */
   public static final int DX_LEFT = 4;
   public static final int DX_RIGHT = 5;
   public static final int DX_UP = 6;
   public static final int DX_DOWN = 7;
   public static final int NB_LEFT = 8;
   public static final int NB_RIGHT = 9;
   public static final int NB_UP = 10;
   public static final int NB_DOWN = 11;
   public static final int FLAT_LEFT = 0;
   public static final int FLAT_RIGHT = 1;
   public static final int FLAT_UP = 2;
   public static final int FLAT_DOWN = 3;

   private final HashMap<Integer, Animation> animMap = new HashMap<Integer, Animation>();
   private Animation currAnim;
   private long startTime;
   private AnimListener listener;

   public interface AnimListener {

      void OnAnimationEnds();
   }

   public Animator() {
      addAnimation(DX_LEFT, new Animation(80, ResourceLoader.dx_left));
      addAnimation(DX_RIGHT, new Animation(80, ResourceLoader.dx_right));
      addAnimation(DX_UP, new Animation(80, ResourceLoader.dx_up));
      addAnimation(DX_DOWN, new Animation(80, ResourceLoader.dx_down));
      addAnimation(NB_LEFT, new Animation(80, ResourceLoader.nb_left));
      addAnimation(NB_RIGHT, new Animation(80, ResourceLoader.nb_right));
      addAnimation(NB_UP, new Animation(80, ResourceLoader.nb_up));
      addAnimation(NB_DOWN, new Animation(80, ResourceLoader.nb_down));
      addAnimation(FLAT_LEFT, new Animation(80, ResourceLoader.flat_left));
      addAnimation(FLAT_RIGHT, new Animation(80, ResourceLoader.flat_right));
      addAnimation(FLAT_UP, new Animation(80, ResourceLoader.flat_up));
      addAnimation(FLAT_DOWN, new Animation(80, ResourceLoader.flat_down));
   }

   private void addAnimation(int direction, Animation anim) {
      animMap.put(direction, anim);
   }

   /**
    * An unknown id sets currAnim to null, so the caller gets false and later getKeyFrame calls
    * return null.
    */
   public boolean startAnimation(int direction) {
      currAnim = animMap.get(direction);
      if (currAnim == null) {
         return false;
      }
      startTime = SystemClock.uptimeMillis();
      return true;
   }

   public Bitmap getKeyFrame() {
      if (currAnim == null) {
         return null;
      }
      // Get current animation time
      long elapsedMS = SystemClock.uptimeMillis() - startTime;
      // Check if animation is over
      if (elapsedMS >= currAnim.getDuration()) {
         // The listener is told on every call past the duration; Actor stops calling after the
         // first notice because it clears isAnimating.
         listener.OnAnimationEnds();
      }
      // A frame is still returned after the end, so the call that reports the end draws normally.
      return currAnim.getKeyFrame(elapsedMS, false);
   }

   public void setAnimationListener(AnimListener listener) {
      this.listener = listener;
   }
}
