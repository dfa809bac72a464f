// Stand-in for the CJ ad SDK's download/player helpers (cj.mobile.media, vendor AAR, not on Maven
// Central); the other classes of this package are in src/main/java.
package cj.mobile.media;

import android.view.View;

public final class ViewUtil {
    private ViewUtil() {
    }

    public static void setVisible(boolean visible, View... views) {
        for (View view : views) {
            if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setOnClickListener(View.OnClickListener listener, View[] views) {
        for (View view : views) {
            if (view != null) view.setOnClickListener(listener);
        }
    }
}
