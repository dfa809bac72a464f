/*
 * Contract for a named rewarded-ad provider: load an ad, then show it while reporting to a
 * RewardADListener.
 */
package tv.solrozo.components.ad;

import org.jetbrains.annotations.NotNull;

public interface RewardADManagerImpl {

    @NotNull
    String getName();

    void loadRewardAd();

    void showRewardAd(@NotNull RewardADListener adListener);
}
