// Stand-in for the AdGain ad SDK (com.adgain.sdk, vendor AAR, not on Maven Central).
// Initialising succeeds (reported on the main thread); every ad load then answers "no ad".
package com.adgain.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adgain.sdk.api.AdGainSdkConfig;
import com.adgain.sdk.api.InitCallback;

public class AdGainSdk {
    private static final AdGainSdk INSTANCE = new AdGainSdk();

    public static AdGainSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AdGainSdkConfig config) {
        InitCallback callback = config != null ? config.getInitCallback() : null;
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }
}
