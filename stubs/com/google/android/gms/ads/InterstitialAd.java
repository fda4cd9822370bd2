// Stand-in for Google's ad client. With no ad server, loadAd answers later on the main looper:
// an empty unit id fails with code 1 (an invalid request), any other loads. A loaded ad shows
// once as a plain full-screen placeholder; a tap or back dismisses it and calls onAdClosed.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private AdListener listener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(adUnitId)) {
				listener.onAdFailedToLoad(1);
			} else {
				loaded = true;
				listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView placeholder = new TextView(context);
		placeholder.setText("Ad");
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(Color.rgb(21, 101, 192));
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setOnClickListener(v -> dialog.dismiss());
		dialog.setContentView(placeholder);
		dialog.setOnDismissListener(d -> listener.onAdClosed());
		dialog.show();
	}
}
