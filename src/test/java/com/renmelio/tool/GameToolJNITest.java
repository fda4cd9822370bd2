/*
 * Tests GameToolJNI's static entry points after an AppActivity has been launched: game events must
 * reach the analytics log, and the exit confirmation must block cancelling and close on its
 * negative button.
 */
package com.renmelio.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.aa.xvline.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameToolJNITest {

	@Before
	public void launch() {
		Robolectric.buildActivity(AppActivity.class).setup();
		// Clears the launch's log entries, so the MobclickAgent messages are indexed from 0 with
		// this test's own calls.
		ShadowLog.clear();
	}

	@Test
	public void eventsReachTheAnalytics() {
		// callJni("3") is logged as event "level" with level=3. clickAgentOnEvent uses its first
		// argument as both the event id and the map key.
		GameToolJNI.callJni("3");
		GameToolJNI.clickAgentOnEvent("buy", "sword");
		assertEquals("onEvent level {level=3}", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
		assertEquals("onEvent buy {buy=sword}", ShadowLog.getLogsForTag("MobclickAgent").get(1).msg);
	}

	@Test
	public void exitConfirmationCannotBeCancelledAndNoClosesIt() {
		GameToolJNI.sendMSG_APPDialog();
		// Running the looper lets any posted work finish before the dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Sure to exit?", shadowOf(dialog).getMessage());
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertFalse(shadowOf(dialog).isCancelable());
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
		// The negative button only closes the dialog, which is no longer showing afterwards.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
