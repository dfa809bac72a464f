/*
 * Callback pair that receives a WithdrawalPopupView when it is shown and when it is dismissed.
 * Both arguments are declared non-null.
 */
package tv.solrozo.modules.main.mine.personalcenter.popup;

import org.jetbrains.annotations.NotNull;

public interface WithdrawalPopupViewDelegate {
    void onPopupShown(@NotNull WithdrawalPopupView view);
    void onPopupDismissed(@NotNull WithdrawalPopupView view);
}
