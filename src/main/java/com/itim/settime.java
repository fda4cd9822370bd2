package com.itim;

/**
 * glmob.setFloatView shows the floating window only after this time ("yyyy-MM-dd HH:mm:ss").
 */
public class settime {
	public String getsettime() {
		return "2016-01-01 00:00:00";
	}
}
