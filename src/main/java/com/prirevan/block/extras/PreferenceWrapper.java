package com.prirevan.block.extras;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's saved progress. Level 1 is unlocked until anything is saved, a level has 0 stars until
 * it is won, and music is on until saved otherwise.
 */
public class PreferenceWrapper {
	
	private static final String PREFS= "block";
	private static final String UNLOCKED_LEVEL= "unlocked_level";
	private static final String LEVEL_STAR= "level_star_";
	private static final String MUSIC_ENABLED= "music_enabled";
	
	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
	
	public static int getUnlockedLevel(Context context) {
		return getPrefs(context).getInt(UNLOCKED_LEVEL, 1);
	}
	
	public static void setUnlockedLevel(Context context, int level) {
		getPrefs(context).edit().putInt(UNLOCKED_LEVEL, level).commit();
	}
	
	public static int getLevelStar(Context context, int level) {
		return getPrefs(context).getInt(LEVEL_STAR + level, 0);
	}
	
	public static void setLevelStar(Context context, int level, int stars) {
		getPrefs(context).edit().putInt(LEVEL_STAR + level, stars).commit();
	}
	
	public static boolean isMusicEnabled(Context context) {
		return getPrefs(context).getBoolean(MUSIC_ENABLED, true);
	}
}
