// Stand-in for the 360 game-center SDK's entry point. There is no sign-in here: the SDK's
// screen is started, then the callback gets a cancel, {"errno":-1}, unless a test's own call
// to setAnswer has set another answer.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

public class Matrix {
	private static String answer = "{\"errno\":-1}";

	public static void setAnswer(String data) {
		answer = data;
	}

	public static void init(Activity activity) {
		Log.i("Matrix", "init " + activity.getClass().getName());
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		invokeActivity(context, intent, callback);
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		context.startActivity(intent);
		callback.onFinished(answer);
	}
}
