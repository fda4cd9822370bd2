package com.prilarix.RateJar;

import android.app.Activity;

/**
 * The game's activity, set by glmob; floatService shows its window through it.
 */
public class untill {
	public static Activity act;
}
