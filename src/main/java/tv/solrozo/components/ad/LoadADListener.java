/*
 * Reports whether an ad load succeeded or failed, passing the ad manager involved.
 */
package tv.solrozo.components.ad;

import org.jetbrains.annotations.NotNull;

public interface LoadADListener {

    void onAdLoaded(@NotNull ADManagerImpl adManager);

    void onAdFailed(@NotNull ADManagerImpl adManager);
}
