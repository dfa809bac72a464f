// Stand-in for the ZJ ad SDK (com.zj.zjsdk, vendor AAR, not on Maven Central).
// Starting succeeds (reported on the main thread); every ad load then answers "no ad".
package com.zj.zjsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ZjSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(int code, String msg);
    }

    private ZjSdk() {
    }

    public static void initWithoutStart(Context context, ZJConfig config) {
    }

    public static void start(OnStartListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onStartSuccess);
    }
}
