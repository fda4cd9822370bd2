/*
 * Robolectric tests for glmob's ads and floating view, each run against a freshly launched
 * AppActivity. Interstitial loads finish on the main looper, so the tests idle it between loading
 * and showing. The count of shown dialogs and the HASCOUNTS value in ADCOUNTS tell whether a show
 * happened and whether it was counted. Other tests check the banner's unit id and placement, the
 * four-second delay of showAD, and that setFloatView leaves an intent for floatService, whose
 * window is added on bind and removed on destroy.
 */
package com.prilarix.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.aa.xvline.AppActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.prilarix.RateJar.floatService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class glmobTest {
	private AppActivity act;
	private SharedPreferences counts;

	@Before
	public void launch() {
		act = Robolectric.buildActivity(AppActivity.class).setup().get();
		counts = act.getSharedPreferences("ADCOUNTS", Context.MODE_PRIVATE);
	}

	/**
	 * Counts every dialog shown since the test began, the start interstitial included, so tests
	 * compare against a baseline taken first.
	 */
	private int shown() {
		return ShadowDialog.getShownDialogs().size();
	}

	/**
	 * Starts a load and then runs the main looper, so the posted load completes and the ad is
	 * ready for the next show.
	 */
	private void loadInterstitial() {
		glmob.intAdGlMob(act);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void interstitialOnDemandLoadsWithoutShowingAndCountsEachShow() {
		int before = shown();
		glmob.intAdGlMob(act);
		// The load has not run yet, so this show finds nothing loaded: no dialog appears and
		// HASCOUNTS stays 0.
		glmob.showintAD();
		assertEquals(0, counts.getInt("HASCOUNTS", 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(before, shown());

		glmob.showintAD();
		assertEquals(1, counts.getInt("HASCOUNTS", 0));
		assertEquals(before + 1, shown());

		// With the count at 100000000, one show leaves it at 1 rather than 100000001, so a count
		// that large is set back instead of raised.
		counts.edit().putInt("HASCOUNTS", 100000000).commit();
		loadInterstitial();
		glmob.showintAD();
		assertEquals(1, counts.getInt("HASCOUNTS", 0));

		loadInterstitial();
		// This show still displays a dialog, the third one, but the count stays at 1, so
		// showNoThreadintAD shows without counting.
		glmob.showNoThreadintAD();
		assertEquals(before + 3, shown());
		assertEquals(1, counts.getInt("HASCOUNTS", 0));
	}

	@Test
	public void showAdWaitsFourSeconds() {
		int before = shown();
		loadInterstitial();
		glmob.showAD();
		// No dialog appears at 3999 ms and one appears 1 ms later, which places the show exactly
		// 4000 ms after showAD.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999));
		assertEquals(before, shown());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(before + 1, shown());
	}

	@Test
	public void bannerGoesOverTheContentAtTheBottomCentre() {
		// Idling runs the banner's posted load; only then does a banner with a unit id measure to
		// a nonzero height. The bottom-centre gravity matches isTop_2 returning false and "C".
		glmob.interfaceGlMobBN(act);
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup content = act.findViewById(android.R.id.content);
		ViewGroup layout = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		AdView banner = (AdView) layout.getChildAt(0);
		assertEquals("ca-app-pub-3940256099942544/6300978111", banner.getAdUnitId());
		assertSame(AdSize.SMART_BANNER, banner.getAdSize());
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
				((FrameLayout.LayoutParams) layout.getLayoutParams()).gravity);
		assertTrue(banner.getHeight() > 0);
	}

	@Test
	public void floatViewBindsTheServiceThatShowsAShape() {
		glmob.setFloatView(act);
		Intent intent = shadowOf(act).getNextStartedService();
		assertEquals("com.aa.xvline/com.prilarix.RateJar.floatService",
				intent.getComponent().flattenToString());

		ShadowWindowManagerImpl windows = Shadow.extract(act.getWindowManager());
		// The view count before binding is the baseline: binding adds one container whose first
		// child is the shaking shape, and destroy removes it.
		int before = windows.getViews().size();
		ServiceController<floatService> service =
				Robolectric.buildService(floatService.class, intent).create().bind();
		View shape = ((ViewGroup) windows.getViews().get(before)).getChildAt(0);
		assertEquals(Animation.INFINITE, shape.getAnimation().getRepeatCount());
		service.destroy();
		assertEquals(before, windows.getViews().size());
	}
}
