/*
 * Hosts the game on a Cocos2d-x activity and wires in a login SDK, analytics and ads. onCreate
 * sets up Matrix, GameToolJNI, MobclickAgent and the ad helpers, and glmob.interfaceGlMob loads
 * the first interstitial. onResume rebuilds the exit ad, and onDestroy unbinds the float service.
 * doSdkLogin and doSdkSwitchAccount launch ContainerActivity through Matrix. The JSON result comes
 * back to one of the callbacks, which all filter cancelled logins through isCancelLogin first.
 */
package com.aa.xvline;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.renmelio.tool.GameToolJNI;
import com.prilarix.gl.glmob;
import com.prilarix.gl.myAdRateExit;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity{

	 private static final String TAG = "AgActivity";
	    protected String mAccessToken = null;
	    private boolean mIsInOffline = false;

	    /**
	     * Plain login result handler: any non-cancelled result clears the offline flag. It is also
	     * the fallback of mLoginCallbackSupportOffline, so it runs isCancelLogin a second time on
	     * the same data.
	     */
	    private IDispatcherCallback mLoginCallback = new IDispatcherCallback() {

	        @Override
	        public void onFinished(String data) {
	            if (!isCancelLogin(data)) {
	                mIsInOffline = false;
	            }
	        }
	    };

	    /**
	     * Result of doSdkLogin. A reply such as {"errno":0,"data":{"mode":"offline"}} sets
	     * mIsInOffline and shows the raw data. Any other mode goes to mLoginCallback. Input with
	     * no "data" object, or input that is not JSON, throws and is only logged, leaving
	     * mIsInOffline unchanged.
	     */
	    private IDispatcherCallback mLoginCallbackSupportOffline = new IDispatcherCallback() {

	        @Override
	        public void onFinished(String data) {
	            if (!isCancelLogin(data)) {
	                try {
	                    JSONObject object = new JSONObject(data);
	                    JSONObject dataObj = object.getJSONObject("data");
	                    String mode = dataObj.optString("mode", "");
	                    if (!TextUtils.isEmpty(mode) && mode.equals("offline")) {
	                        mIsInOffline = true;
	                        Toast.makeText(AppActivity.this, data, Toast.LENGTH_LONG).show();
	                    } else {
	                        mLoginCallback.onFinished(data);
	                    }
	                } catch (Exception e) {
	                    Log.e(TAG, "mLoginCallbackSupportOffline exception", e);
	                }
	            }
	        }
	    };


	    /**
	     * Shows the raw account-switch result unless it was cancelled; apart from the toast, both
	     * token branches end without further action.
	     */
	    private IDispatcherCallback mAccountSwitchCallback = new IDispatcherCallback() {

	        @Override
	        public void onFinished(String data) {
	            if (!isCancelLogin(data)) {
	                Toast.makeText(AppActivity.this, data, Toast.LENGTH_LONG).show();
	                if (TextUtils.isEmpty(mAccessToken)) {
	                    return;
	                }
	            }
	        }
	    };
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		Matrix.init(this);
		GameToolJNI.init(this);
		// Reset the ad show count before glmob loads and possibly shows its first interstitial.
		MobclickAgent.updateOnlineConfig(this);
		myAdRateExit.InitCount(this);
		glmob.interfaceGlMob(this);
	}


	public void onResume(){
		// Runs on every resume, so each return to the activity replaces the exit interstitial and
		// the rate dialog with new instances.
		myAdRateExit.InitAd(this);
		super.onResume();
		MobclickAgent.onResume(this);
	}

	    private Intent getLoginIntent(boolean isLandscape) {
	        Intent intent = new Intent(this, ContainerActivity.class);
	        // The function code selects the SDK screen to open; the switch-account intent uses a
	        // different code.
	        intent.putExtra("function_code", 257);
	        intent.putExtra("screen_orientation", isLandscape);
	        return intent;
	    }
	    protected void doSdkLogin(boolean isLandscape) {
	        Intent intent = getLoginIntent(isLandscape);
	        Matrix.execute(this, intent, mLoginCallbackSupportOffline);
	    }
	    private Intent getSwitchAccountIntent(boolean isLandscape) {
	        Intent intent = new Intent(this, ContainerActivity.class);
	        intent.putExtra("screen_orientation", isLandscape);
	        intent.putExtra("function_code", 258);
	        return intent;
	    }

	    private boolean isCancelLogin(String data) {
	        try {
	            JSONObject json = new JSONObject(data);
	            // A missing errno defaults to -1, so {} counts as cancelled and shows the toast,
	            // while {"errno":0} does not. Input that is not JSON is reported as not cancelled.
	            int errno = json.optInt("errno", -1);
	            if (-1 == errno) {
	                Toast.makeText(this, "登陆取消", Toast.LENGTH_LONG).show();
	                return true;
	            }
	        } catch (Exception e) {
	            return false;
	        }
	        return false;
	    }
	    protected void doSdkSwitchAccount(boolean isLandscape) {
	        Intent intent = getSwitchAccountIntent(isLandscape);
	        Matrix.invokeActivity(this, intent, mAccountSwitchCallback);
	    }

	public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
   }

	protected void onDestroy() {
		// Runs before super.onDestroy so the service bound by glmob.setFloatView is released while
		// the activity is still valid.
		glmob.unsetFloatView(this);
		super.onDestroy();
	}
}
