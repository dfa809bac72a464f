// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only): ROM checks. n() is the
// obfuscated name the app calls; its caller uses it as "Huawei ROM" (HMS WebView data dirs).
package com.lxj.xpopup.util;

import android.os.Build;

import java.util.Locale;

public final class FuckRomUtils {
    private FuckRomUtils() {
    }

    public static boolean n() {
        String brand = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        return brand.contains("huawei") || brand.contains("honor");
    }
}
