/*
 * Base for board tiles: a fixed grid cell plus tween effects that Atlas starts for the intro, the
 * win and a fall. Each cube starts invisible, so inAnimation must run for it to appear.
 */
package com.prirevan.block.atlas;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenGroup;
import aurelienribon.tweenengine.equations.Linear;

import com.prirevan.block.S;

public abstract class Cube extends Sprite {

   /**
    * Grid cell, fixed for life; Atlas matches cells against it when dropping cubes.
    */
   public final int x, y;
   private static final int IN_DURATION = 100;
   private static final int WIN_DURATION = 1000;

   public Cube(int x, int y) {
      super();
      this.x = x;
      this.y = y;
      setHighQualityDraw(true);
      // Need some animation, so the first state is invisible
      setInvisible();
   }

   public void inAnimation(int delay) {
      TweenGroup group = new TweenGroup();
      // Tween.from starts the sprite 50 px lower and rises to drawY as alpha goes to 255; the
      // final set pins Y at exactly drawY, undoing any loss from the int truncation in
      // onTweenUpdated.
      group.pack(
              Tween.from(this, TweenTypes.Y, IN_DURATION, Linear.INOUT).target(drawY + 50),
              Tween.to(this, TweenTypes.ALPHA, IN_DURATION, Linear.INOUT).target(255),
              Tween.set(this, TweenTypes.Y).target(drawY).delay(IN_DURATION)
      ).delay(delay).start();
      S.tweenManager.add(group);
   }

   /**
    * Moves to the given pixel while fading out over WIN_DURATION, after the given delay.
    */
   public void winAnimation(int targetX, int targetY, int delay) {
      TweenGroup group = new TweenGroup();
      group.pack(
              Tween.to(this, TweenTypes.XY, WIN_DURATION, Linear.INOUT).target(targetX, targetY),
              Tween.to(this, TweenTypes.ALPHA, WIN_DURATION, Linear.INOUT).target(0)
      ).delay(delay).start();
      S.tweenManager.add(group);
   }

   /**
    * Sinks 50 px and fades out over 500 ms, starting at once.
    */
   public void dropAnimation() {
      int duration = 500;
      TweenGroup group = new TweenGroup();
      group.pack(
              Tween.to(this, TweenTypes.Y, duration, Linear.INOUT).target(drawY + 50),
              Tween.to(this, TweenTypes.ALPHA, duration, Linear.INOUT).target(0)
      ).start();
      S.tweenManager.add(group);
   }
}
