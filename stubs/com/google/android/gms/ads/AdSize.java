// Stand-in for Google's ad client: the banner sizes used here.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
