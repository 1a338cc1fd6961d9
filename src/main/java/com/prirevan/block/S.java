/*
 * Keeps process-wide game state in static fields: cube size, a scale factor and sprite offsets, a
 * shared TweenManager and the level to play. init takes the size from the decoded blue cube bitmap
 * and scales a set of base pixel offsets by it. Every derived value is zero until init runs after
 * ResourceLoader.loadResource.
 */
package com.prirevan.block;

import aurelienribon.tweenengine.TweenManager;

/**
 * S sets for static values in the games.
 */
public class S {
	
	/**
	 * Taken from ResourceLoader.blueCube by init. Both stay zero before init runs.
	 */
	public static int CUBE_W;
	public static int CUBE_H;
	
	public static int W;
	
	public static int H;
	
	/**
	 * Ratio of CUBE_W to a 32-pixel base width. Each offset below is a base value times this
	 * factor, truncated by the int cast. With a 48-pixel cube the factor is 1.5, so gapY4Right
	 * becomes (int) 7.5 = 7.
	 */
	public static float scaleFactor;
	
	public static int gapX4Right;
	public static int gapY4Right;
	
	public static int gapX4Bottom;
	public static int gapY4Bottom;
	
	public static int FLAT_X;
	public static int DX_X;
	
	public static int NB_X;
	
	public static int FLAT_Y;
	public static int DX_Y;
	
	public static int NB_Y;
	
	public static int DX_LEFT_X;
	public static int DX_RIGHT_X;
	public static int DX_UP_X;
	public static int DX_DOWN_X;
	
	public static int DX_LEFT_Y;
	public static int DX_RIGHT_Y;
	public static int DX_UP_Y;
	public static int DX_DOWN_Y;
	
	public static int NB_LEFT_X;
	public static int NB_RIGHT_X;
	public static int NB_UP_X;
	public static int NB_DOWN_X;
	
	public static int NB_LEFT_Y;
	public static int NB_RIGHT_Y;
	public static int NB_UP_Y;
	public static int NB_DOWN_Y;
	
	public static int FLAT_LEFT_X;
	public static int FLAT_RIGHT_X;
	public static int FLAT_UP_X;
	public static int FLAT_DOWN_X;
	
	public static int FLAT_LEFT_Y;
	public static int FLAT_RIGHT_Y;
	public static int FLAT_UP_Y;
	public static int FLAT_DOWN_Y;
	
	/**
	 * Dereferences ResourceLoader.blueCube, so it throws a NullPointerException if the bitmaps
	 * have not been loaded yet.
	 */
	public static void init() {
		CUBE_W= ResourceLoader.blueCube.getWidth();
		CUBE_H= ResourceLoader.blueCube.getHeight();
		
		scaleFactor= ((float) CUBE_W) / 32; 
		
		gapX4Right= (int) (26 * scaleFactor);
		gapY4Right= (int) (5 * scaleFactor);
		
		gapX4Bottom= (int) (9 * scaleFactor);
		gapY4Bottom= (int) (17 * scaleFactor);
		
		FLAT_X= (int) (10 * scaleFactor);
		DX_X= (int) (4 * scaleFactor);
		
		NB_X= (int) (14 * scaleFactor);
		
		FLAT_Y= (int) (43 * scaleFactor);
		DX_Y= (int) (47 * scaleFactor);
		
		NB_Y= (int) (58 * scaleFactor);
		
		DX_LEFT_X= (int) (57 * scaleFactor);
		DX_RIGHT_X= (int) (2 * scaleFactor);
		DX_UP_X= (int) (20 * scaleFactor);
		DX_DOWN_X= (int) (4 * scaleFactor);
		
		DX_LEFT_Y= (int) (60 * scaleFactor);
		DX_RIGHT_Y= (int) (68 * scaleFactor);
		DX_UP_Y= (int) (65 * scaleFactor);
		DX_DOWN_Y= (int) (52 * scaleFactor);
		
		NB_LEFT_X= (int) (64 * scaleFactor);
		NB_RIGHT_X= (int) (14 * scaleFactor);
		NB_UP_X= (int) (30 * scaleFactor);
		NB_DOWN_X= (int) (14 * scaleFactor);
		
		NB_LEFT_Y= (int) (60 * scaleFactor);
		NB_RIGHT_Y= (int) (70 * scaleFactor);
		NB_UP_Y= (int) (95 * scaleFactor);
		NB_DOWN_Y= (int) (62 * scaleFactor);
		
		FLAT_LEFT_X= (int) (36 * scaleFactor);
		FLAT_RIGHT_X= (int) (14 * scaleFactor);
		FLAT_UP_X= (int) (28 * scaleFactor);
		FLAT_DOWN_X= (int) (16 * scaleFactor);
		
		FLAT_LEFT_Y= (int) (54 * scaleFactor);
		FLAT_RIGHT_Y= (int) (66 * scaleFactor);
		FLAT_UP_Y= (int) (64 * scaleFactor);
		FLAT_DOWN_Y= (int) (48 * scaleFactor);
	}
	
	/**
	 * A single TweenManager for the whole process, created when S is first loaded.
	 */
	public static TweenManager tweenManager = new TweenManager();
	
	/**
	 * Level to play, starting at 1. LevelSelectActivity sets it just before it starts
	 * MainActivity.
	 */
	public static int CURRENT_LEVEL= 1;
}
