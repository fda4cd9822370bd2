/*
 * Static bridge between the game and the Android side. init stores a Context that the analytics
 * calls and the exit dialog use, so it must run first. sendMSG_APPDialog posts message 1 to
 * myhand, which builds the exit confirmation on the handler's thread. The native methods are
 * declared here for calls into native code.
 */
package com.renmelio.tool;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class GameToolJNI{
    private static Context context;
    public static void init(Context _c) {
        context = _c;
    }

    public static void youmengtongji(){
    }

    public static void callJni(String data){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("level", data);
        // Sends a "level" event with a single entry, {"level": data}.
        MobclickAgent.onEvent(context, "level", map);
    }

    public static void clickAgentOnEvent(String event_id,String label){
        HashMap<String, String> map = new HashMap<String, String>();
        // The event id is also used as the map key, so clickAgentOnEvent("buy","gold") sends event
        // "buy" with {"buy":"gold"}.
        map.put(event_id, label);
        MobclickAgent.onEvent(context, event_id, map);
    }
	
    public static void sendMSG_APPDialog() {
		// Posts the request instead of building the dialog here, so callers on other threads have
		// the dialog built on myhand's thread.
		myhand.sendEmptyMessage(1);
	}  

    /**
     * A no-argument Handler binds to the Looper of the thread that initialises this class, which
     * must have one. Only message 1 is handled; SHOP and other codes are ignored.
     */
    static Handler myhand = new Handler() {

		public static final int ExitDialog = 1;
		public static final int SHOP = 2;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ExitDialog:
				exitMessage();
				break;
			default:
				break;
			}
		}
	};


	public static void exitMessage() {
		final Dialog dlg = new AlertDialog.Builder(context).setMessage("Sure to exit?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Ends the whole process at once, without finishing activities or running
						// their lifecycle callbacks.
						System.exit(0);
					}

				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
		// With both cancel paths disabled, the user must pick Yes or No.
		dlg.setCanceledOnTouchOutside(false);
		dlg.setCancelable(false);
		dlg.show();
	}
  
	
	/**
	 * Declared native with no Java body; the implementation is in native code.
	 */
	public native static void nativePlayMovieEnd();
		
	public native static void nativeshopokApp();
	
	public native static void nativeshopnoApp();

}
