package isTop;

/**
 * true delays the start interstitial to glmob.showAD; false shows it as soon as it loads.
 */
public class isyc {
	public static boolean Getisyc() {
		return false;
	}
}
