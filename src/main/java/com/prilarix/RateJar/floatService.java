package com.prilarix.RateJar;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 浮動窗口: while bound, a small shape floats and shakes (the "doudong") over untill.act's
 * window; it is removed when the service is destroyed.
 */
public class floatService extends Service {
	private WindowManager windowManager;
	private FrameLayout floatLayout;

	@Override
	public IBinder onBind(Intent intent) {
		return new Binder();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		int size = (int) (48 * getResources().getDisplayMetrics().density);
		windowManager = untill.act.getWindowManager();
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(size * 3 / 2, size,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		// The shape shakes inside a container, since the root view of a window can't be animated.
		floatLayout = new FrameLayout(this);
		View shape = new View(this);
		shape.setBackgroundColor(Color.rgb(255, 152, 0));
		floatLayout.addView(shape, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
		windowManager.addView(floatLayout, params);

		TranslateAnimation doudong = new TranslateAnimation(-size / 4, size / 4, 0, 0);
		doudong.setDuration(100);
		doudong.setRepeatMode(Animation.REVERSE);
		doudong.setRepeatCount(Animation.INFINITE);
		shape.startAnimation(doudong);
	}

	@Override
	public void onDestroy() {
		windowManager.removeView(floatLayout);
		super.onDestroy();
	}
}
