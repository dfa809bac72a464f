// Stand-in for VasDolly (com.tencent.vasdolly:helper, not on Maven Central): reads the channel
// that VasDolly writes into the APK Signing Block (ID 0x881155ff, the channel as UTF-8 text).
// No APK, no block or no channel gives null, as the library does.
package com.tencent.vasdolly.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.meituan.android.walle.PayloadReader;

import java.io.File;
import java.nio.charset.StandardCharsets;

public final class ChannelReaderUtil {
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        if (context == null) return null;
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null || info.sourceDir == null) return null;
        byte[] payload = PayloadReader.get(new File(info.sourceDir), CHANNEL_BLOCK_ID);
        if (payload == null || payload.length == 0) return null;
        return new String(payload, StandardCharsets.UTF_8);
    }
}
