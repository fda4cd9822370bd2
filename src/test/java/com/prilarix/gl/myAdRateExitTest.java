/*
 * Tests myAdRateExit's exit flow. First comes the exit interstitial, then a "Rate 5★" dialog,
 * whose buttons either open the store page and finish the activity or just finish it. A third test
 * checks that ShowExitDialog builds a full-screen dialog around a given view without showing it.
 */
package com.prilarix.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.aa.xvline.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class myAdRateExitTest {
	private AppActivity act;

	@Before
	public void launch() {
		act = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/**
	 * Checks that the latest alert dialog is showing and is the rate dialog, so a wrong dialog
	 * fails here rather than at a button click.
	 */
	private AlertDialog rateDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Rate 5★", shadowOf(dialog).getTitle());
		return dialog;
	}

	@Test
	public void exitAdThenRateOpensTheMarketAndFinishes() {
		// ShowExitAd first shows a plain dialog, the ad, rather than an alert; the rate dialog is
		// read only after that ad is dismissed and the looper runs.
		myAdRateExit.ShowExitAd();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertFalse(ad instanceof AlertDialog);
		ad.dismiss();
		shadowOf(Looper.getMainLooper()).idle();

		// The negative button opens the market page for the app's own package and finishes the
		// activity.
		rateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.aa.xvline", market.getDataString());
		assertTrue(act.isFinishing());
	}

	@Test
	public void withTheExitAdNotLoadedTheRateDialogShowsAndLaterFinishes() {
		// InitAd starts a fresh load that has not run on the looper yet, so ShowExitAd goes
		// straight to the rate dialog.
		myAdRateExit.InitAd(act);
		myAdRateExit.ShowExitAd();
		// The positive button finishes the activity without starting any other.
		rateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(act.isFinishing());
		assertEquals(null, shadowOf(act).getNextStartedActivity());
	}

	@Test
	public void exitDialogHoldsTheViewUnshownAndFullscreen() {
		View view = new View(act);
		AlertDialog dialog = myAdRateExit.ShowExitDialog(act, view);
		assertFalse(dialog.isShowing());
		assertTrue((dialog.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		dialog.show();
		// After show, the passed view's root is the dialog's decor view, so the view really sits
		// in that window.
		assertSame(dialog.getWindow().getDecorView(), view.getRootView());
	}
}
