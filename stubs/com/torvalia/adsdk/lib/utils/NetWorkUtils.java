// Stand-in for the Ptg ad SDK (com.torvalia.adsdk.lib / com.torvalia.ptgapi, vendor AAR, not on Maven
// Central); its download helper is in src/main/java.
package com.torvalia.adsdk.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetWorkUtils {
    private NetWorkUtils() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isMobileType(Context context) {
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
