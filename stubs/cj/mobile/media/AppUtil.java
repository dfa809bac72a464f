// Stand-in for the CJ ad SDK's download/player helpers (cj.mobile.media, vendor AAR, not on Maven
// Central); the other classes of this package are in src/main/java.
package cj.mobile.media;

import android.content.Context;
import android.content.Intent;

public final class AppUtil {
    private AppUtil() {
    }

    public static boolean launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) return false;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
