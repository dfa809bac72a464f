// Stand-in for the CJ ad SDK's helpers (cj.mobile.media, vendor AAR, not on Maven Central); the
// other classes of this package are in src/main/java.
package cj.mobile.media;

import android.graphics.Bitmap;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static int getByteSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
