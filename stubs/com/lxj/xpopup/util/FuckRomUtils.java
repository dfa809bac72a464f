// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only): ROM checks. The app calls only
// isHuawei(), to decide on the HMS WebView data dirs; here it counts Honor as Huawei too.
package com.lxj.xpopup.util;

import android.os.Build;

import java.util.Locale;

public final class FuckRomUtils {
    private FuckRomUtils() {
    }

    public static boolean isHuawei() {
        String brand = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        return brand.contains("huawei") || brand.contains("honor");
    }
}
