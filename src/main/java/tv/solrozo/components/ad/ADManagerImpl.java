/*
 * Contract for one ad provider, identified by getName. initSdk sets up its SDK from the
 * application. The other methods act on an Activity to preload, load within splashDurationMillis,
 * show, pause and release an ad, or to place banner and feed ads into a given FrameLayout. Load
 * results arrive through LoadADListener, and display results through ShowADListener.
 */
package tv.solrozo.components.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.BaseApplication;

public interface ADManagerImpl {

    @NotNull
    String getName();

    void initSdk(@NotNull BaseApplication application);

    void preload(@NotNull Activity activity);

    void loadAd(@NotNull Activity activity, final long splashDurationMillis, @NotNull final LoadADListener adListener);

    void showAd(@NotNull Activity activity, @NotNull final ShowADListener showADListener);

    void onPause(@NotNull Activity activity);

    void release(@NotNull Activity activity);

    void showBannerAd(@NotNull Activity activity, @NotNull FrameLayout container, long durationMillis, @NotNull ShowADListener showADListener);

    void showFeedAd(@NotNull Activity activity, @NotNull FrameLayout container, long durationMillis, @NotNull ShowADListener showADListener);
}
