/*
 * Loads every game bitmap once into public static fields that other classes read directly. Each
 * private id constant or id array pairs with a public Bitmap or Bitmap[] of matching name.
 * loadResource decodes them all in a fixed order with one shared Options object, through two
 * decodeRes overloads: one for a single id and one for an array of ids. Until loadResource has
 * run, every public field is null, so it must be called before anything reads them, as S.init
 * does.
 */
package com.prirevan.block;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

public class ResourceLoader {
	
	private static final int blueCubeRes= R.drawable.bluecube;
	private static final int stageClearRes= R.drawable.levelcomplete;
	private static final int startCubeRes= R.drawable.greencube;
	private static final int endCubeRes= R.drawable.redcube;
	private static final int glassCubeRes= R.drawable.glasscube;
	private static final int flatRes= R.drawable.flat;
	/**
	 * Four-frame id arrays. The array overload of decodeRes keeps their order, so dx_left[0]
	 * through dx_left[3] hold the bitmaps of dxleft0 through dxleft3. The nb and flat arrays below
	 * follow the same pattern.
	 */
	private static final int[] dx_left_res= {R.drawable.dxleft0, R.drawable.dxleft1, 
				R.drawable.dxleft2, R.drawable.dxleft3};
	private static final int[] dx_right_res= {R.drawable.dxright0, R.drawable.dxright1, 
				R.drawable.dxright2, R.drawable.dxright3};
	private static final int[] dx_up_res= {R.drawable.dxup0, R.drawable.dxup1, 
			R.drawable.dxup2, R.drawable.dxup3};
	private static final int[] dx_down_res= {R.drawable.dxdown0, R.drawable.dxdown1, 
			R.drawable.dxdown2, R.drawable.dxdown3};
	private static final int dxRes= R.drawable.dx;
	
	private static final int[] nb_left_res= {R.drawable.nbleft0, R.drawable.nbleft1, 
		R.drawable.nbleft2, R.drawable.nbleft3};
	private static final int[] nb_right_res= {R.drawable.nbright0, R.drawable.nbright1, 
				R.drawable.nbright2, R.drawable.nbright3};
	private static final int[] nb_up_res= {R.drawable.nbup0, R.drawable.nbup1, 
			R.drawable.nbup2, R.drawable.nbup3};
	private static final int[] nb_down_res= {R.drawable.nbdown0, R.drawable.nbdown1, 
			R.drawable.nbdown2, R.drawable.nbdown3};
	private static final int nbRes= R.drawable.nb;
	
	private static final int[] flat_left_res= {R.drawable.flatleft0, R.drawable.flatleft1, 
		R.drawable.flatleft2, R.drawable.flatleft3};
	private static final int[] flat_right_res= {R.drawable.flatright0, R.drawable.flatright1, 
				R.drawable.flatright2, R.drawable.flatright3};
	private static final int[] flat_up_res= {R.drawable.flatup0, R.drawable.flatup1, 
			R.drawable.flatup2, R.drawable.flatup3};
	private static final int[] flat_down_res= {R.drawable.flatdown0, R.drawable.flatdown1, 
			R.drawable.flatdown2, R.drawable.flatdown3};
	
	/**
	 * Ten ids in order, so levels[k] is the bitmap decoded from level_k, for k from 0 to 9.
	 */
	private static final int[] levelRes= {
		R.drawable.level_0, R.drawable.level_1, R.drawable.level_2
		, R.drawable.level_3, R.drawable.level_4, R.drawable.level_5
		, R.drawable.level_6, R.drawable.level_7, R.drawable.level_8
		, R.drawable.level_9 
	};
	private static final int levelIndicatorRes= R.drawable.levelind;
	private static final int arrowDownRes= R.drawable.dir;
	
	private static final int nextRes= R.drawable.next;
	private static final int restartRes= R.drawable.restart;
	private static final int soundOnRes= R.drawable.soundon;
	private static final int soundOffRes= R.drawable.soundoff;
	
	private static final int star1Res= R.drawable.star1;
	private static final int star2Res= R.drawable.star2;
	private static final int star3Res= R.drawable.star3;
	
	/**
	 * These stay null until loadResource assigns them. A caller that reads one first gets a
	 * NullPointerException on use.
	 */
	public static Bitmap blueCube;
	
	public static Bitmap startCube;
	public static Bitmap endCube;
	public static Bitmap glassCube;
	public static Bitmap flat;
	
	public static Bitmap dx;
	public static Bitmap[] dx_left;
	public static Bitmap[] dx_right;
	public static Bitmap[] dx_up;
	public static Bitmap[] dx_down;
	
	public static Bitmap nb;
	public static Bitmap[] nb_left;
	public static Bitmap[] nb_right;
	public static Bitmap[] nb_up;
	public static Bitmap[] nb_down;
	
	public static Bitmap[] flat_left;
	public static Bitmap[] flat_right;
	public static Bitmap[] flat_up;
	public static Bitmap[] flat_down;
	
	public static Bitmap[] levels;
	public static Bitmap levelIndicator;
	
	public static Bitmap arrowDown;
	
	public static Bitmap star1;
	public static Bitmap star2;
	public static Bitmap star3;
	
	public static Bitmap restart;
	public static Bitmap next;
	
	public static Bitmap soundOn;
	public static Bitmap soundOff;
	
	public static Bitmap stageClear;
	
	/**
	 * Each call decodes every id again and replaces the previous bitmaps, so each activity that
	 * calls it refreshes the whole set.
	 */
	public static void loadResource(Context context) {
		Resources res= context.getResources();
		
		// One Options object is shared by all decodes. RGB_565 stores two bytes per pixel with no
		// alpha channel, half the memory of ARGB_8888. The 16384-byte inTempStorage buffer is
		// reused by each decode instead of being allocated per call.
		Options op= new Options();
		op.inPreferredConfig= Config.RGB_565;
		op.inPurgeable= true;
		op.inTempStorage= new byte[16384];
		
		// One try block covers every assignment, so an exception stops the sequence there. Fields
		// assigned before it hold new bitmaps; later fields keep their old values, which are null
		// on the first load.
		try {
			blueCube= decodeRes(res, blueCubeRes, op);
			startCube= decodeRes(res, startCubeRes, op);
			endCube= decodeRes(res, endCubeRes, op);
			glassCube= decodeRes(res, glassCubeRes, op);
			flat= decodeRes(res, flatRes, op);
			
			dx= decodeRes(res, dxRes, op);
			nb= decodeRes(res, nbRes, op);
			
			dx_left= decodeRes(res, dx_left_res, op);
			dx_right= decodeRes(res, dx_right_res, op);
			dx_up= decodeRes(res, dx_up_res, op);
			dx_down= decodeRes(res, dx_down_res, op);
			
			nb_left= decodeRes(res, nb_left_res, op);
			nb_right= decodeRes(res, nb_right_res, op);
			nb_up= decodeRes(res, nb_up_res, op);
			nb_down= decodeRes(res, nb_down_res, op);
			
			flat_left= decodeRes(res, flat_left_res, op);
			flat_right= decodeRes(res, flat_right_res, op);
			flat_up= decodeRes(res, flat_up_res, op);
			flat_down= decodeRes(res, flat_down_res, op);
			
			levels= decodeRes(res, levelRes, op);
			levelIndicator= decodeRes(res, levelIndicatorRes, op);
			
			stageClear= decodeRes(res, stageClearRes, op);
			
			arrowDown= decodeRes(res, arrowDownRes, op);
			
			star1= decodeRes(res, star1Res, op);
			star2= decodeRes(res, star2Res, op);
			star3= decodeRes(res, star3Res, op);
			
			restart= decodeRes(res, restartRes, op);
			next= decodeRes(res, nextRes, op);
			
			soundOn= decodeRes(res, soundOnRes, op);
			soundOff= decodeRes(res, soundOffRes, op);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * Returns an array the same length as res, with each id decoded at its own index. An empty id
	 * array gives an empty bitmap array.
	 */
	private static Bitmap[] decodeRes(Resources resources, int[] res, Options op) {
		Bitmap[] bm= new Bitmap[res.length];
		for (int i = 0; i < res.length; i++) {
			// decodeResource returns null when an image cannot be decoded, so an entry can be null
			// without any exception being thrown.
			bm[i]= BitmapFactory.decodeResource(resources, res[i], op);
		}
		
		return bm;
	}
	
	private static Bitmap decodeRes(Resources resources, int res, Options op) {
		return BitmapFactory.decodeResource(resources, res, op);
	}
	
}
