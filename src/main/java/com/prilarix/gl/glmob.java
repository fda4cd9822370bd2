/*
 * Static ad helpers shared by the whole app. They keep one interstitial and the current activity
 * in untill.act. interfaceGlMob or intAdGlMob must run first, because showintAD and
 * showNoThreadintAD dereference both without checks. The startup interstitial either shows as soon
 * as it loads or waits 4 seconds, depending on isyc. setadview lays a banner over the content view
 * at a corner or edge chosen by isTop_2. setFloatView and unsetFloatView bind floatService to one
 * activity at a time, tracked in floatActivity.
 */
package com.prilarix.gl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prilarix.RateJar.floatService;
import com.prilarix.RateJar.untill;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.itim.settime;
import com.pro.keycode.allcode;

import isTop.isShowDoudong;
import isTop.isTop_2;
import isTop.isyc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class glmob {
	/**
	 * Shared by every show method. Each call to intAd or setgoogleInter replaces it, so only the
	 * latest ad can be shown.
	 */
	private static InterstitialAd interstitial;
	// The activity that floatService is bound to, until unsetFloatView unbinds it.
	private static Activity floatActivity;


		/**
		 * 得到ADMOB
		 * @param context
		 */
		public static void interfaceGlMob(Activity context) {
			untill.act = context;
			setgoogleInter(context);

		}
		/**
		 * 得到ADMOB
		 * @param context
		 */
		public static void intAdGlMob(Activity context) {
			intAd(context);

		}

		/**
		 * Loads a new interstitial without showing it; showing is left to showintAD or
		 * showNoThreadintAD.
		 */
		private static void intAd(Activity context) {
			untill.act = context;
			interstitial = new InterstitialAd(context);
			interstitial.setAdUnitId(allcode.getcp());
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("4AE9BF300AFC6725EF3AB0AB14703641")
					.build();
			interstitial.loadAd(adRequest);

			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					Log.v("1111111111", "onAdLoadedonAdLoaded");

				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					Log.v("1111111111", "onAdFailedToLoadonAdFailedToLoad");
				}
			});
		}

		/**
		 * 顯示ADMOB 附UI Thread
		 */
		public static void showintAD() {
			// Counts shows that are possible now: the stored count goes up only when an ad is
			// loaded. It wraps after 100000000, so a stored 100000000 becomes 1 instead of
			// 100000001.
			SharedPreferences sp = untill.act.getApplicationContext()
					.getSharedPreferences("ADCOUNTS", Context.MODE_PRIVATE);
			int count = sp.getInt("HASCOUNTS", 0);
			if (interstitial.isLoaded()) {
				if (count + 1 > 100000000) {
					count = 0;
				}
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("HASCOUNTS", count + 1);
				editor.commit();
			}
			// The ad is shown on the UI thread, and isLoaded is checked again there because the
			// state may change before the runnable runs.
			untill.act.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if(interstitial.isLoaded()){

						interstitial.show();

					}

				}
			});

		}

		/**
		 * 顯示ADMOB 本身Thread
		 */
		public static void showNoThreadintAD() {

			// Runs on the caller's thread, so the caller must already be on the UI thread.
			if(interstitial.isLoaded()){

				interstitial.show();

			}
		}

		/**
		 * 浮動窗口
		 * @param context
		 */
		public static void setFloatView(Activity context) {
			// Binds floatService only if isShowDoudong allows it and now is after the settime
			// value, read as "yyyy-MM-dd HH:mm:ss", and nothing is bound yet. An unparseable value
			// skips the bind without any message.
			untill.act = context;
			isShowDoudong showDoudong = new isShowDoudong();
			if(showDoudong.getisShowDoudong()){
				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				try {
					settime startTime =new settime();
					Date startDate = sDateFormat.parse(startTime.getsettime());
					Date now = new Date();
					// 比较now是否比startDate靠后
					if (now.after(startDate) && floatActivity == null) {
						// Recording floatActivity right after binding makes later calls skip the
						// bind until unsetFloatView clears it, so the service is never bound
						// twice.
						Intent intent = new Intent(context.getApplicationContext(),
								floatService.class);
						context.bindService(intent, myLocalServiceConnection,
								Context.BIND_AUTO_CREATE);
						floatActivity = context;
					}

				} catch (ParseException e) {
				}
			}


		}

		/**
		 * Unbinds floatService if setFloatView bound it to this activity; called when it is destroyed.
		 */
		public static void unsetFloatView(Activity context) {
			if (context == floatActivity) {
				context.unbindService(myLocalServiceConnection);
				floatActivity = null;
			}
		}

		/**
		 * 设置UI
		 * @param context
		 */
		public static void interfaceGlMobBN(Activity context) {
			// GetisTop picks the top or the bottom edge; setadview reads the horizontal side
			// separately.
			isTop_2 position =  new isTop_2();
			setadview(context,position.GetisTop());

		}
		/**
		 * Loads the startup interstitial. When isyc.Getisyc() is false, the listener shows the ad
		 * the moment it loads. When it is true, showAD checks once, 4 seconds later, and shows the
		 * ad only if it has loaded by then.
		 */
		private static void setgoogleInter(Activity context) {
			interstitial = new InterstitialAd(context);
			interstitial.setAdUnitId(allcode.getcp());
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("D9043D9FD0751BA5C89CC4E9F7EE4513")
					.build();
			interstitial.loadAd(adRequest);

			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					Log.v("1111111111", "onAdLoadedonAdLoaded");
					if(isyc.Getisyc()){

					}else{
						interstitial.show();
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					Log.v("1111111111", "onAdFailedToLoadonAdFailedToLoad");
				}
			});
			if(isyc.Getisyc()){
				showAD();
			}
		}

		public static void showAD() {
			// The Handler is bound to the calling thread's Looper, so showAD must be called from a
			// thread that has one, such as the UI thread from onCreate.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {

					if (interstitial.isLoaded()) {
						interstitial.show();
					}

				}
			}, 4000);

		}

		/**
		 * 设置GOOGLE UI 顶部/底部，左中旁右的部分在函数实现中有实现
		 * @param context
		 * @param isTop
		 */
		private static void setadview(Activity context,boolean isTop) {
			// A SMART_BANNER wrapped in a LinearLayout and added with addContentView sits on top
			// of the existing game view instead of replacing it.
			AdView adView=new AdView(context);
			adView.setAdUnitId(allcode.getbr());
			adView.setAdSize(AdSize.SMART_BANNER);

			LinearLayout layout=new LinearLayout(context);
			layout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("D9043D9FD0751BA5C89CC4E9F7EE4513")
					.build();

			adView.loadAd(adRequest);

			FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

			if(isTop){

				isTop_2 position = new isTop_2();
				// "R" and "L" choose the right or left corner, and any other value centres the
				// banner. For example, isTop true with "L" gives LEFT|TOP.
				if(position.GetisRight().equals("R")){
					params.topMargin=0;
					params.gravity=Gravity.RIGHT | Gravity.TOP;
				}else if(position.GetisRight().equals("L")){
					params.topMargin=0;
					params.gravity=Gravity.LEFT| Gravity.TOP;
				}else{
					params.topMargin=0;
					params.gravity=Gravity.CENTER_HORIZONTAL| Gravity.TOP;
				}
			}else{
				isTop_2 position = new isTop_2();
				if(position.GetisRight().equals("R")){
					params.bottomMargin=0;
					params.gravity=Gravity.RIGHT | Gravity.BOTTOM;
				}else if(position.GetisRight().equals("L")){
					params.bottomMargin=0;
					params.gravity=Gravity.LEFT| Gravity.BOTTOM;
				}else{
					params.bottomMargin=0;
					params.gravity=Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM;
				}

			}

			context.addContentView(layout, params);
		}

		/*

         取得器件悬浮窗口通信
         */

		private static ServiceConnection myLocalServiceConnection = new ServiceConnection() {

			@Override
			public void onServiceDisconnected(ComponentName name) {

			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {

			}
		};


}
