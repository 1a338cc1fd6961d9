/*
 * Player block that occupies four, or two adjacent, map cells and rolls between three
 * orientations. Each move method first starts a frame animation from the cell it is leaving. It
 * then calls putCube to jump the logical position, orientation and still bitmap to the
 * destination. The block draws Animator frames until Animator reports the end through
 * OnAnimationEnds, and after that it shows the still bitmap at the new place again. Pixel
 * positions come from Atlas's static cell-to-pixel helpers, and fail and fade effects are tweens
 * on the shared S.tweenManager that report back through GameCallback.
 */
package com.prirevan.block.atlas;

import android.graphics.Canvas;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenGroup;
import aurelienribon.tweenengine.callbacks.CompleteCallback;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Linear;

import com.prirevan.block.GameCallback;
import com.prirevan.block.ResourceLoader;
import com.prirevan.block.S;

public class Actor extends Sprite implements Animator.AnimListener {

   /**
    * Orientation codes stored in direction; Atlas uses them to pick the covered cells: FLAT covers
    * (x,y), (x+1,y), (x+1,y-1) and (x,y-1), DX covers x and x+1, and NB covers y and y-1.
    */
   public static final int FLAT = 0;
   public static final int DX = 1;
   public static final int NB = 2;

   /**
    * Logical anchor cell and orientation; the inherited drawX and drawY hold the pixel position of
    * the still bitmap.
    */
   public int x, y, direction;
   /**
    * Top-left pixel of the current animation frame, set by startAnimation from the cell being
    * left.
    */
   public int animDrawX, animDrawY;
   /**
    * True while a roll plays; move methods refuse input and draw shows the animator frame instead
    * of the still bitmap.
    */
   private boolean isAnimating = false;
   private Animator animator = new Animator();
   private final GameCallback gameCallback;

   public Actor(GameCallback gameCallback) {
      this.gameCallback = gameCallback;
      // The actor listens to its own animator so that the end of a roll clears isAnimating.
      animator.setAnimationListener(this);
      setHighQualityDraw(true);
   }

   // The animator image is at top-left corner
   @Override
   public void draw(Canvas canvas) {
      if (isAnimating) {
         canvas.drawBitmap(animator.getKeyFrame(), animDrawX, animDrawY, paint);
      } else {
         super.draw(canvas);
      }
   }

   /**
    * Jumps straight to a cell and orientation with no animation, recomputing the pixel position
    * through Atlas and picking the matching still bitmap; an unknown direction keeps the previous
    * bitmap.
    */
   public void putCube(int newDir, int newX, int newY) {
      this.x = newX;
      this.y = newY;
      this.direction = newDir;
      drawX = Atlas.getActorCubeX(newX, newY, newDir);
      drawY = Atlas.getActorCubeY(newX, newY, newDir);
      switch (direction) {
         case Actor.FLAT:
            bitmap = ResourceLoader.flat;
            break;
         case Actor.DX:
            bitmap = ResourceLoader.dx;
            break;
         case Actor.NB:
            bitmap = ResourceLoader.nb;
            break;
      }
   }

   private void startAnimation(int animation) {
      // If the id has no registered animation this stays false, and the block simply appears at
      // its new cell.
      isAnimating = animator.startAnimation(animation);

      // Must pass base CELL x,y. Do not pass Actor position here.
      int newPosX = Atlas.getCubeX(x, y);
      int newPosY = Atlas.getCubeY(x, y);
      // Each roll has its own frame size, so its offset is subtracted from the base cell corner to
      // line up the frame's top-left.
      switch (animation) {
         case Animator.FLAT_LEFT:
            newPosX -= S.FLAT_LEFT_X;
            newPosY -= S.FLAT_LEFT_Y;
            break;
         case Animator.FLAT_RIGHT:
            newPosX -= S.FLAT_RIGHT_X;
            newPosY -= S.FLAT_RIGHT_Y;
            break;
         case Animator.FLAT_UP:
            newPosX -= S.FLAT_UP_X;
            newPosY -= S.FLAT_UP_Y;
            break;
         case Animator.FLAT_DOWN:
            newPosX -= S.FLAT_DOWN_X;
            newPosY -= S.FLAT_DOWN_Y;
            break;
         case Animator.DX_LEFT:
            newPosX -= S.DX_LEFT_X;
            newPosY -= S.DX_LEFT_Y;
            break;
         case Animator.DX_RIGHT:
            newPosX -= S.DX_RIGHT_X;
            newPosY -= S.DX_RIGHT_Y;
            break;
         case Animator.DX_UP:
            newPosX -= S.DX_UP_X;
            newPosY -= S.DX_UP_Y;
            break;
         case Animator.DX_DOWN:
            newPosX -= S.DX_DOWN_X;
            newPosY -= S.DX_DOWN_Y;
            break;
         case Animator.NB_LEFT:
            newPosX -= S.NB_LEFT_X;
            newPosY -= S.NB_LEFT_Y;
            break;
         case Animator.NB_RIGHT:
            newPosX -= S.NB_RIGHT_X;
            newPosY -= S.NB_RIGHT_Y;
            break;
         case Animator.NB_UP:
            newPosX -= S.NB_UP_X;
            newPosY -= S.NB_UP_Y;
            break;
         case Animator.NB_DOWN:
            newPosX -= S.NB_DOWN_X;
            newPosY -= S.NB_DOWN_Y;
            break;
      }
      animDrawX = newPosX;
      animDrawY = newPosY;
   }

   /**
    * Returns false and changes nothing while a previous roll is still playing.
    */
   public boolean moveLeft() {
      if (isAnimating) {
         return false;
      }
      // startAnimation must run before putCube because it reads the x,y being left. FLAT at (3,5)
      // rolls left to NB at (2,5).
      switch (direction) {
         case FLAT:
            startAnimation(Animator.FLAT_LEFT);
            putCube(NB, x - 1, y);
            break;
         case DX:
            startAnimation(Animator.DX_LEFT);
            putCube(DX, x - 2, y);
            break;
         case NB:
            startAnimation(Animator.NB_LEFT);
            putCube(FLAT, x - 2, y);
            break;
      }
      return true;
   }

   /**
    * Rolling right from FLAT at (3,5) lands NB at (5,5), and from NB at (3,5) lands FLAT at (4,5);
    * the step depends on how many columns the block covers from its anchor.
    */
   public boolean moveRight() {
      if (isAnimating) {
         return false;
      }
      switch (direction) {
         case FLAT:
            startAnimation(Animator.FLAT_RIGHT);
            putCube(NB, x + 2, y);
            break;
         case DX:
            startAnimation(Animator.DX_RIGHT);
            putCube(DX, x + 2, y);
            break;
         case NB:
            startAnimation(Animator.NB_RIGHT);
            putCube(FLAT, x + 1, y);
            break;
      }
      return true;
   }

   /**
    * Up decreases y: FLAT at (3,5) rolls to DX at (3,3), and DX at (3,5) rolls to FLAT at (3,4).
    */
   public boolean moveUp() {
      if (isAnimating) {
         return false;
      }
      switch (direction) {
         case FLAT:
            startAnimation(Animator.FLAT_UP);
            putCube(DX, x, y - 2);
            break;
         case DX:
            startAnimation(Animator.DX_UP);
            putCube(FLAT, x, y - 1);
            break;
         case NB:
            startAnimation(Animator.NB_UP);
            putCube(NB, x, y - 2);
            break;
      }
      return true;
   }

   /**
    * Down increases y: FLAT at (3,5) rolls to DX at (3,6), and DX at (3,5) rolls to FLAT at (3,7).
    */
   public boolean moveDown() {
      if (isAnimating) {
         return false;
      }
      switch (direction) {
         case FLAT:
            startAnimation(Animator.FLAT_DOWN);
            putCube(DX, x, y + 1);
            break;
         case DX:
            startAnimation(Animator.DX_DOWN);
            putCube(FLAT, x, y + 2);
            break;
         case NB:
            startAnimation(Animator.NB_DOWN);
            putCube(NB, x, y + 2);
            break;
      }
      return true;
   }

   /**
    * Fail effect: drifts 70 px up the screen while fading out over 1200 ms; tweenDown drifts 70 px
    * down instead.
    */
   public void tweenUp() {
      createTween(-70, 1200);
   }

   public void tweenDown() {
      createTween(70, 1200);
   }

   /**
    * The Y tween carries the completion callback, so onActorFailEnds fires when the drift ends;
    * the Cubic.IN alpha fade starts slowly and drops fastest near the end.
    */
   private void createTween(int offset, int duration) {
      S.tweenManager.add(new TweenGroup().pack(
         Tween.to(this, TweenTypes.Y, duration, Linear.INOUT).target(drawY + offset).addCallback(tweenComplete),
         Tween.to(this, TweenTypes.ALPHA, duration, Cubic.IN).target(0)
      ).start());
   }

   private CompleteCallback tweenComplete = new CompleteCallback() {
      @Override
      public void onComplete(Tween tween) {
         gameCallback.onActorFailEnds();
      }
   };

   /**
    * Half-second linear fade to alpha 0; fadeIn goes back to fully opaque 255.
    */
   public void fadeOut() {
      S.tweenManager.add(Tween.to(this, TweenTypes.ALPHA, 500, Linear.INOUT).target(0).start());
   }

   public void fadeIn() {
      S.tweenManager.add(Tween.to(this, TweenTypes.ALPHA, 500, Linear.INOUT).target(255).start());
   }

   @Override
   public void OnAnimationEnds() {
      // Cleared before the game is told, so a move requested inside the callback is accepted.
      isAnimating = false;
      gameCallback.onActorAnimationEnds();
   }
}
