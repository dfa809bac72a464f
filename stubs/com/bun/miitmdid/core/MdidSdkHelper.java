// Stand-in for the MSA OAID SDK (com.bun.miitmdid, vendor AAR with a native library, not on Maven Central).
// No device id service exists here: the certificate is refused and InitSdk answers
// INIT_ERROR_DEVICE_NOSUPPORT (1008612) without calling the listener, as the SDK does then.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
    }

    public static int InitSdk(Context context, boolean isDebug, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
