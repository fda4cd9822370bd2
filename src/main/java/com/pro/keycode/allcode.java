package com.pro.keycode;

/**
 * Ad unit ids: Google's published sample ids, which serve test ads.
 */
public class allcode {
	public static String getcp() {
		return "ca-app-pub-3940256099942544/1033173712";
	}

	public static String getcp2() {
		return "ca-app-pub-3940256099942544/1033173712";
	}

	public static String getbr() {
		return "ca-app-pub-3940256099942544/6300978111";
	}
}
