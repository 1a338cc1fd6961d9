/*
 * Builds and owns the level board. loadMap turns a level's integer grid into Cube sprites, centres
 * them on a w by h area and places the Actor, and checkStatus reads the grid under the actor to
 * decide win, fall or tip. Cell-to-pixel conversion is static and adds a static base offset set by
 * centerMap, so Actor and the cubes share one origin taken from the last loaded map. setActor, w
 * and h must be set before loadMap, and reset must run before another level because cubes are only
 * appended.
 */
package com.prirevan.block.atlas;

import android.graphics.Canvas;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.callbacks.IterationCompleteCallback;

import com.prirevan.block.GameCallback;
import com.prirevan.block.S;
import com.prirevan.block.levels.Level;

import java.util.ArrayList;

public class Atlas implements Drawable {

   // Game status
   public static final int ALIVE = 0;
   /**
    * Results of checkStatus; which covered cells are holes decides FAIL_FALL versus FAIL_UP.
    */
   public static final int FAIL_UP = 2;
   public static final int FAIL_FALL = 1;
   public static final int WIN = 3;
   // Bitmap cell status
   private static final int NO_CUBE = 0;
   /**
    * Cell codes in the level grid; any other code gets no Cube and does not count as a hole.
    */
   private static final int BLUE_CUBE = 1;
   private static final int END_CUBE = 3;
   private static final int GLASS_CUBE = 4;
   private static final int START_CUBE = 2;
   // Actor cube status
   private static final int NO_ONE_ON_CUBE = 0;
   /**
    * Results of isActorOnCube, saying whether none, some or every covered cell matches a type.
    */
   private static final int SOME_ON_CUBE = 1;
   private static final int ALL_ON_CUBE = 2;
   // Map size
   public int w, h;
   // Bitmap map
   private int[][] map;
   // Map row and col
   private int row, col;
   // Actor
   private Actor downActor;
   // Base coordinate of the whole map
   private static int baseX;
   private static int baseY;
   // All cubes on screen
   private final ArrayList<Cube> cubes = new ArrayList<Cube>();
   private final GameCallback gameCallback;

   public Atlas(GameCallback gameCallback) {
      this.gameCallback = gameCallback;
   }

   public void loadMap(int level) {
      // A level with no grid leaves the board as it was.
      if (Level.getMap(level) == null) { // if it has not been set in Level
         return;
      }
      map = Level.getMap(level);
      col = map[0].length;
      row = map.length;

      for (int y = 0; y < row; y++) {
         // Rows run top to bottom and columns right to left; draw paints cubes in list order, so
         // this order sets which cubes overlap, and placeAnimation staggers them in it.
         for (int x = col - 1; x >= 0; x--) {
            // Add Cube instances to the ArrayList
            switch (map[y][x]) {
               case BLUE_CUBE:
                  cubes.add(new BlueCube(x, y));
                  break;
               case END_CUBE:
                  cubes.add(new EndCube(x, y));
                  break;
               case GLASS_CUBE:
                  cubes.add(new GlassCube(x, y));
                  break;
               case START_CUBE:
                  cubes.add(new StartCube(x, y));
                  break;
            }
         }
      }
      // Center the whole map
      centerMap();
      // Calculate draw position of every Cube
      for (Cube c : cubes) {
         // Runs after centring because getCubeX and getCubeY add the new base offset.
         c.setDrawPosition(getCubeX(c.x, c.y), getCubeY(c.x, c.y));
      }
      // Put actor cube on map
      downActor.putCube(Level.getDir(level), Level.getX(level), Level.getY(level));
   }

   /**
    * Check game status
    */
   public int checkStatus(Actor actor) {
      // Win is tested first, so a block fully on end cells never counts as a fail.
      if (checkWinStatus(actor)) {
         return WIN;
      } else {
         return checkFailStatus(actor);
      }
   }

   private boolean checkWinStatus(Actor actor) {
      return isActorOnCube(actor, END_CUBE) == ALL_ON_CUBE;
   }

   private int checkFailStatus(Actor actor) {
      // Check glassCube and NO_CUBE
      switch (isActorOnCube(actor, NO_CUBE)) {
         // No covered cell is a hole: the block fails only when every covered cell is glass, and
         // those glass cubes drop with it.
         case NO_ONE_ON_CUBE:
            if (isActorOnCube(actor, GLASS_CUBE) == ALL_ON_CUBE) {
               removeCube(actor);
               return FAIL_FALL;
            }
            return ALIVE;
         // Some covered cells are holes and some are solid.
         case SOME_ON_CUBE:
            return FAIL_UP;
         // Every covered cell is a hole.
         case ALL_ON_CUBE:
            return FAIL_FALL;
         default:
            return ALIVE;
      }
   }

   /**
    * Returns whether none, some or all parts of the Actor are on a certain cube type
    */
   private int isActorOnCube(Actor actor, int cubeType) {
      // Counts covered cells equal to cubeType; for FLAT at (3,5) it checks (3,5), (4,5), (4,4)
      // and (3,4), and three matches give SOME_ON_CUBE.
      int someOnCube = 0;
      switch (actor.direction) {
         case Actor.FLAT:
            if (getCell(actor.x, actor.y) == cubeType) {
               someOnCube += 1;
            }
            if (getCell(actor.x + 1, actor.y) == cubeType) {
               someOnCube += 1;
            }
            if (getCell(actor.x + 1, actor.y - 1) == cubeType) {
               someOnCube += 1;
            }
            if (getCell(actor.x, actor.y - 1) == cubeType) {
               someOnCube += 1;
            }
            if (someOnCube == 4) {
               return ALL_ON_CUBE;
            }
            break;
         case Actor.DX:
            if (getCell(actor.x, actor.y) == cubeType) {
               someOnCube += 1;
            }
            if (getCell(actor.x + 1, actor.y) == cubeType) {
               someOnCube += 1;
            }
            if (someOnCube == 2) {
               return ALL_ON_CUBE;
            }
            break;
         case Actor.NB:
            if (getCell(actor.x, actor.y) == cubeType) {
               someOnCube += 1;
            }
            if (getCell(actor.x, actor.y - 1) == cubeType) {
               someOnCube += 1;
            }
            if (someOnCube == 2) {
               return ALL_ON_CUBE;
            }
            break;
      }
      if (someOnCube > 0) {
         return SOME_ON_CUBE;
      }
      return NO_ONE_ON_CUBE;
   }

   /**
    * Drops each cube at that cell; a cell with no cube does nothing.
    */
   private void clearCube(int x, int y) {
      for (Cube d : cubes) {
         if (d.x == x && d.y == y) {
            d.dropAnimation();
         }
      }
   }

   /**
    * Clears the same cells that isActorOnCube checks for each orientation.
    */
   private void removeCube(Actor actor) {
      switch (actor.direction) {
         case Actor.FLAT:
            clearCube(actor.x, actor.y);
            clearCube(actor.x + 1, actor.y);
            clearCube(actor.x + 1, actor.y - 1);
            clearCube(actor.x, actor.y - 1);
            break;
         case Actor.DX:
            clearCube(actor.x, actor.y);
            clearCube(actor.x + 1, actor.y);
            break;
         case Actor.NB:
            clearCube(actor.x, actor.y);
            clearCube(actor.x, actor.y - 1);
            break;
      }
   }

   private int getCell(int x, int y) {
      // Cells outside the grid read as NO_CUBE, so rolling off the edge counts as standing over a
      // hole.
      if (x < 0 || x >= col || y < 0 || y >= row) {
         return NO_CUBE;
      } else {
         return map[y][x];
      }
   }

   @Override
   public void draw(Canvas canvas) {
      for (Drawable d : cubes) {
         d.draw(canvas);
      }
   }

   public void reset() {
      cubes.clear();
   }

   private void centerMap() {
      // Zeroed first so getCubeX and getCubeY return raw offsets while measuring bounds.
      baseX = 0;
      baseY = 0;
      int maxX = Integer.MIN_VALUE, minX = Integer.MAX_VALUE;
      int maxY = Integer.MIN_VALUE, minY = Integer.MAX_VALUE;
      for (Cube c : cubes) {
         int x = getCubeX(c.x, c.y);
         if (x > maxX) {
            maxX = x;
         }
         if (x < minX) {
            minX = x;
         }
         int y = getCubeY(c.x, c.y);
         if (y > maxY) {
            maxY = y;
         }
         if (y < minY) {
            minY = y;
         }
      }

      // Centres the board, whose width is the corner spread plus CUBE_W: minX 10, maxX 110, w 400,
      // CUBE_W 40 give (400-110+10-40)/2-10 = 120, so the board spans pixels 130 to 270 with 130
      // px on each side.
      baseX = (w - maxX + minX - S.CUBE_W) / 2 - minX;
      baseY = (h - maxY + minY - S.CUBE_H) / 2 - minY;
   }

   /**
    * Cube i, counted from 1, starts rising after 50*i ms; the ready callback is set at 50 times
    * the cube count, when the last cube starts, e.g. 150 ms for three cubes.
    */
   public void placeAnimation() {
      int i = 0;
      for (Cube c : cubes) {
         c.inAnimation(50 * (++i));
      }
      S.tweenManager.add(
              Tween.call(placeAnimationCallback).delay(50 * cubes.size()).start());
   }

   IterationCompleteCallback placeAnimationCallback = new IterationCompleteCallback() {
      @Override
      public void onIterationComplete(Tween tween) {
         gameCallback.onAtlasReady();
      }
   };

   /**
    * Isometric projection: each step in x or y moves the corner by fixed gaps from S, plus the
    * shared base offset.
    */
   public static int getCubeX(int x, int y) {
      return baseX + S.gapX4Bottom * y + S.gapX4Right * x;
   }

   public static int getCubeY(int x, int y) {
      return baseY + S.gapY4Bottom * y - S.gapY4Right * x;
   }

   /**
    * The cell corner minus the offset for that orientation's bitmap; getActorCubeY does the same
    * vertically.
    */
   public static int getActorCubeX(int x, int y, int dir) {
      int drawX = Atlas.getCubeX(x, y);
      switch (dir) {
         case Actor.FLAT:
            drawX -= S.FLAT_X;
            break;
         case Actor.DX:
            drawX -= S.DX_X;
            break;
         case Actor.NB:
            drawX -= S.NB_X;
            break;
      }
      return drawX;
   }

   public static int getActorCubeY(int x, int y, int dir) {
      int drawY = Atlas.getCubeY(x, y);
      switch (dir) {
         case Actor.FLAT:
            drawY -= S.FLAT_Y;
            break;
         case Actor.DX:
            drawY -= S.DX_Y;
            break;
         case Actor.NB:
            drawY -= S.NB_Y;
            break;
      }
      return drawY;
   }

   public void setActor(Actor actor) {
      downActor = actor;
   }

   /**
    * Sends each cube out from the screen centre to five times its distance while fading, 50 ms
    * apart: drawX 220 with centre 200 targets 300.
    */
   public void winAnimation() {
      int cX = w / 2;
      int cY = h / 2;
      int i = 0;
      for (Cube c : cubes) {
         i++;
         c.winAnimation((c.drawX - cX) * 5 + cX, (c.drawY - cY) * 5 + cY, 50 * i);
      }
   }
}
