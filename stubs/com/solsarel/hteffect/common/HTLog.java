// Stand-in for the HTEffect beauty/face-effect SDK (com.solsarel.hteffect, native, not on Maven
// Central); its Java front (HTEffect, HTNet, ...) is in src/main/java.
package com.solsarel.hteffect.common;

import android.util.Log;

public final class HTLog {
    private HTLog() {
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
