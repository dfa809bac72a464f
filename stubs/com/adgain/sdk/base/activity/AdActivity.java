// Stand-in for the AdGain ad SDK (com.adgain.sdk, vendor AAR, not on Maven Central):
// the SDK's ad activity (the app only checks for it).
package com.adgain.sdk.base.activity;

import android.app.Activity;

public class AdActivity extends Activity {
}
