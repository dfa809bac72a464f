// Stand-in for Bytedance Hume (channel reader of the Volcengine/Ocean Engine SDK, not on Maven
// Central). Its channel format is not public, so no channel is found: null.
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
