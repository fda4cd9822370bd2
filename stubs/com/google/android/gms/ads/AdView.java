// Stand-in for Google's ad client: a banner. With no ad server, loadAd answers later on the
// main looper; a banner with a unit id loads and shows as a plain solid strip of banner height.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;
	private boolean loaded;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = !TextUtils.isEmpty(adUnitId);
			setBackgroundColor(Color.rgb(46, 125, 50));
			requestLayout();
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = loaded ? (int) (50 * getResources().getDisplayMetrics().density) : 0;
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}
}
