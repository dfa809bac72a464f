// Stand-in for the AdGain ad SDK (com.adgain.sdk, vendor AAR, not on Maven Central):
// the privacy controls the app overrides.
package com.adgain.sdk.api;

public abstract class CustomController {
    public boolean canReadLocation() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseWifiState() {
        return true;
    }

    public boolean canUseAndroidId() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public String getOaid() {
        return null;
    }
}
