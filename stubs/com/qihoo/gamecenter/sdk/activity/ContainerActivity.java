// Stand-in for the 360 game-center SDK's sign-in screen: a plain Activity.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
