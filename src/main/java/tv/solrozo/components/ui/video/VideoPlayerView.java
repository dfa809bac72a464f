/*
 * Declares the contract for a video player view that extends PlayerView with content mode,
 * rotation, a destroyed flag and a data source setter. It also has a static helper that fills in a
 * default autoPlay of false when a bit in a mask asks for it, then forwards to setDataSource.
 * DefaultImpls reaches the same helper from its static method.
 */
package tv.solrozo.components.ui.video;

import android.content.Context;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public interface VideoPlayerView extends PlayerView {
    // Applies the default value of autoPlay when bit 2 of the mask is set
    static void setDataSourceDefault(VideoPlayerView view, Context context, Uri uri, boolean autoPlay, int mask, Object marker) {
        // Any non-null marker is refused at once, so only callers that pass null reach
        // setDataSource.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setDataSource");
        }
        // mask 4 (bit 2 set) gives autoPlay false whatever the caller passed; mask 0 passes the
        // caller's autoPlay through unchanged.
        view.setDataSource(context, uri, (mask & 4) != 0 ? false : autoPlay);
    }

    @NotNull
    VideoPlayerViewContentMode getContentMode();

    void setContentMode(@NotNull VideoPlayerViewContentMode value);

    int getRotate();

    void setRotate(int value);

    boolean isDestroyed();

    void setDataSource(@NotNull Context context, @NotNull Uri uri, boolean autoPlay);

    final class DefaultImpls {
        public static void setDataSourceDefault(VideoPlayerView view, Context context, Uri uri, boolean autoPlay, int mask, Object marker) {
            // Forwards every argument unchanged, so it behaves the same as calling the interface's
            // static helper directly.
            VideoPlayerView.setDataSourceDefault(view, context, uri, autoPlay, mask, marker);
        }
    }
}
