/*
 * Board cube drawn with the blue cube bitmap for BLUE_CUBE cells.
 */
package com.prirevan.block.atlas;

import com.prirevan.block.ResourceLoader;

public class BlueCube extends Cube {

   public BlueCube(int x, int y) {
      super(x, y);
      bitmap = ResourceLoader.blueCube;
   }
}
