/*
 * Callbacks for a rewarded ad: reward earned, ad closed, or failure.
 */
package tv.solrozo.components.ad;

public interface RewardADListener {

    void onReward();

    void onClose();

    void onFailed();
}
