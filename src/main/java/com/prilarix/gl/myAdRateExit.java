/*
 * Handles the app's exit flow: an exit interstitial followed by a rate-us dialog, and finally
 * finish() on the stored activity. InitAd must run before ShowExitAd, because it creates
 * interstitialExit and the dialog for the current activity. It is called again on each resume.
 * Closing the ad, or finding it not loaded, both lead to the same dialog-or-finish step. InitCount
 * only resets the counter that glmob uses.
 */
package com.prilarix.gl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pro.keycode.allcode;

public class myAdRateExit {
	static InterstitialAd interstitialExit;
	private static Activity act;

	private static Boolean isLB = false;
	private static AlertDialog rateDialog;

	/**
	 * Resets the interstitial show count that glmob.showintAD keeps, so it counts the shows
	 * since the app started.
	 */
	public static void InitCount(Activity activity) {
		activity.getApplicationContext().getSharedPreferences("ADCOUNTS", Context.MODE_PRIVATE)
				.edit().putInt("HASCOUNTS", 0).commit();
	}
	
	public static void InitAd(Activity activity) {
		// The activity is stored statically and used later by the dialog buttons and the ad
		// listener to finish it.
		act = activity;
		interstitialExit = new InterstitialAd(act);
		interstitialExit.setAdUnitId(allcode.getcp2());
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("D9043D9FD0751BA5C89CC4E9F7EE4513")
				.build();
		interstitialExit.loadAd(adRequest);
		interstitialExit.setAdListener(new AdListener() {
			  @Override
			  public void onAdLoaded() {

			  }
			  @Override
			  public void onAdClosed() {
				  	// After the exit ad closes, the rate dialog decides whether the app finishes;
				  	// initExitDialog normally leaves it set, so finish is only a fallback.
				  	if(rateDialog!=null)
					  rateDialog.show();
				  	else	
				  	  act.finish();
			  }
			  
			});
		initExitDialog();
	}
	
	public static void ShowExitAd() {
		// If the exit ad is still loading or failed to load, the user goes straight to the rate
		// dialog, so the exit never waits for the ad.
		if(interstitialExit.isLoaded()){
			interstitialExit.show();
		}else{
			if(rateDialog!=null)
				rateDialog.show();
			else
			  act.finish();
		}
	}
	
	
	private static  void initExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setTitle("Rate 5★");
		builder.setMessage("if you like this app,please give 5 ★  Rating for us.Thanks.");
		builder.setPositiveButton("Later", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				act.finish();
			}

		});
		builder.setNegativeButton("Rate", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Both buttons end by finishing the activity. "Rate" first tries the market URI
				// for this package; if no app handles it, the exception is ignored and the
				// activity still finishes.
				Uri uri = Uri.parse("market://details?id="
						+ act.getPackageName());
				try {
					Intent it = new Intent(Intent.ACTION_VIEW,
							uri);
					act.startActivity(it);
				} catch (Exception e) {

				}
				act.finish();
			}

		});
		rateDialog = builder.create();
	
	}
	
	/**
	 * Builds a full-screen dialog around the given view with zero spacing but does not show it;
	 * the caller shows it.
	 */
	public static  AlertDialog ShowExitDialog(Activity act,View view){
	       AlertDialog.Builder builder=new AlertDialog.Builder(act);
	       AlertDialog dialog=builder.create();
	       dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	       dialog.setView(view, 0, 0, 0, 0);  
		 return dialog;
	}

}
