// Stand-in for the Beizi ad SDK (com.beizi.fusion, vendor AAR, not on Maven Central).
package com.beizi.fusion;

import android.content.Context;

public final class BeiZis {
    private BeiZis() {
    }

    public static void init(Context context, String appId) {
    }
}
