// Stand-in for the Ptg ad SDK (com.torvalia.adsdk.lib / com.torvalia.ptgapi, vendor AAR, not on Maven
// Central); its download helper is in src/main/java.
// A click on an ad opens its URL in a browser.
package com.torvalia.adsdk.lib.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torvalia.adsdk.lib.model.Ad;
import com.torvalia.adsdk.lib.model.AdSlot;

public final class CallManager {
    private CallManager() {
    }

    public static void callViewClick(Context context, Ad ad, AdSlot adSlot) {
        if (context == null || ad == null || TextUtils.isEmpty(ad.getUrl())) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getUrl()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no app can open it
        }
    }
}
