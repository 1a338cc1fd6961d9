/*
 * Ids naming which Sprite property a tween reads and writes.
 */
package com.prirevan.block.atlas;

public class TweenTypes {

   public static final int X = 0;
   public static final int Y = 1;
   public static final int ROTATION = 2;
   public static final int ALPHA = 3;
   public static final int XY = 4;
}
