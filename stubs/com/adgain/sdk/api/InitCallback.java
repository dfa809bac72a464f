// Stand-in for the AdGain ad SDK (com.adgain.sdk, vendor AAR, not on Maven Central).
package com.adgain.sdk.api;

public interface InitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
