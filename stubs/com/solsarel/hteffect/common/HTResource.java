// Stand-in for the HTEffect beauty/face-effect SDK (com.solsarel.hteffect, native, not on Maven
// Central); its Java front (HTEffect, HTNet, ...) is in src/main/java.
// The SDK copies its bundled effect resources here; there are none, so nothing is copied.
package com.solsarel.hteffect.common;

import android.content.Context;

public final class HTResource {
    private HTResource() {
    }

    public static void init(Context context) {
    }
}
