// Stand-in for Walle (com.meituan.android.walle:library, not on Maven Central): reads the channel
// that Walle writes into the APK Signing Block (ID 0x71777777, a JSON object with "channel").
// No APK, no block or no channel gives null, as the library does.
package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int APK_CHANNEL_BLOCK_ID = 0x71777777;

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        if (context == null) return null;
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null || info.sourceDir == null) return null;
        byte[] payload = PayloadReader.get(new File(info.sourceDir), APK_CHANNEL_BLOCK_ID);
        if (payload == null) return null;
        try {
            JSONObject json = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            return json.has("channel") ? json.getString("channel") : null;
        } catch (JSONException e) {
            return null;
        }
    }
}
