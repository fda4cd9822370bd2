/*
 * Robolectric tests that launch AppActivity and check what it leaves behind: the ADCOUNTS
 * preference, the dialogs shown, the analytics messages logged under "MobclickAgent", and its
 * handling of 360 SDK sign-in and account-switch results. Before each SDK call, Matrix.setAnswer
 * fixes the JSON that the callback receives, so each result path can be driven in turn. The
 * activity's private offline flag is read by reflection to see how each login result changes it.
 */
package com.aa.xvline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/**
	 * Joins the messages logged under "MobclickAgent" in logged order, one per line, so a test can
	 * compare the whole call sequence as one string.
	 */
	private static String analytics() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}

	/**
	 * Reads the private boolean mIsInOffline by reflection, so a rename of that field makes the
	 * test throw NoSuchFieldException instead of passing.
	 */
	private static boolean offline(AppActivity activity) throws Exception {
		java.lang.reflect.Field field = AppActivity.class.getDeclaredField("mIsInOffline");
		field.setAccessible(true);
		return field.getBoolean(activity);
	}

	@Test
	public void startRunsTheSdksResetsTheCountAndShowsTheStartInterstitial() {
		// Seeds HASCOUNTS with 7 before launch, so reading 0 afterwards shows the start reset it;
		// the -1 default would reveal a missing key instead.
		RuntimeEnvironment.getApplication().getSharedPreferences("ADCOUNTS", Context.MODE_PRIVATE)
				.edit().putInt("HASCOUNTS", 7).commit();
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();

		assertEquals("com.aa.xvline", controller.get().getPackageName());
		assertEquals(0, RuntimeEnvironment.getApplication()
				.getSharedPreferences("ADCOUNTS", Context.MODE_PRIVATE).getInt("HASCOUNTS", -1));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		controller.pause();
		// The expected string fixes the order: the online config at start, then resume, then the
		// pause entry, which appears only after controller.pause().
		assertEquals("updateOnlineConfig com.aa.xvline\nonResume com.aa.xvline.AppActivity\n"
				+ "onPause com.aa.xvline.AppActivity\n", analytics());
	}

	@Test
	public void loginStartsTheSdkAndHandlesEachResult() throws Exception {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		String offlineResult = "{\"errno\":0,\"data\":{\"mode\":\"offline\"}}";
		Matrix.setAnswer(offlineResult);
		// The boolean argument reaches the intent as the screen_orientation extra, as does the one
		// passed to doSdkSwitchAccount below.
		activity.doSdkLogin(true);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(257, intent.getIntExtra("function_code", 0));
		assertTrue(intent.getBooleanExtra("screen_orientation", false));
		// An errno of 0 with data.mode "offline" sets the flag, and the raw result text is
		// toasted.
		assertTrue(offline(activity));
		assertEquals(offlineResult, ShadowToast.getTextOfLatestToast());

		// A cancel, bad data and a result without "data" leave the flag as it is.
		for (String result : new String[] {"{\"errno\":-1}", "{}", "not json", "{\"errno\":0}"}) {
			Matrix.setAnswer(result);
			activity.doSdkLogin(true);
			assertTrue(result, offline(activity));
		}
		// By this point exactly two entries are expected under the AgActivity tag, counting
		// everything logged since the activity was built.
		assertEquals("登陆取消", ShadowToast.getTextOfLatestToast());
		assertEquals(2, ShadowLog.getLogsForTag("AgActivity").size());

		// A "normal" mode clears the flag again, so the flag follows the latest good result rather
		// than only ever being set.
		Matrix.setAnswer("{\"errno\":0,\"data\":{\"mode\":\"normal\"}}");
		activity.doSdkLogin(true);
		assertFalse(offline(activity));
	}

	@Test
	public void switchAccountStartsTheSdkAndToastsItsResult() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		Matrix.setAnswer("{\"errno\":0,\"data\":{\"user\":\"u\"}}");
		// Account switching uses function code 258 rather than the 257 of login, and a successful
		// result is toasted as it came.
		activity.doSdkSwitchAccount(false);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(258, intent.getIntExtra("function_code", 0));
		assertFalse(intent.getBooleanExtra("screen_orientation", true));
		assertEquals("{\"errno\":0,\"data\":{\"user\":\"u\"}}", ShadowToast.getTextOfLatestToast());

		// An errno of -1 is reported as a cancel here as well.
		Matrix.setAnswer("{\"errno\":-1}");
		activity.doSdkSwitchAccount(false);
		assertEquals("登陆取消", ShadowToast.getTextOfLatestToast());
	}
}
