package com.prirevan.block.extras;

/**
 * The page each screen sets before it records its page view.
 */
public class Tracker {
	
	public static String CURRENT_PAGE;
}
