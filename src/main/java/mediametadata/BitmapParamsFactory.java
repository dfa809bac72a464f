/*
 * Supplies new BitmapParams instances for passing to Android MediaMetadataRetriever frame or image
 * extraction calls.
 */
package mediametadata;

import android.media.MediaMetadataRetriever;

public final class BitmapParamsFactory {

    public static MediaMetadataRetriever.BitmapParams newBitmapParams() {
        return new MediaMetadataRetriever.BitmapParams();
    }
}
