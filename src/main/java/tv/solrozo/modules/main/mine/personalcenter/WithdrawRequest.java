/*
 * Submits a withdrawal to the app API base URL, which is a different base from most requests in
 * this package, with the nullable amount in the request body.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class WithdrawRequest
extends BaseAccountRequest {
    /**
     * May be null; the same value is passed into the body and kept for getAmount.
     */
    @Nullable
    public final Integer amount;

    public WithdrawRequest(@Nullable Integer amount) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "main/coin/take_money", null, null, new WithdrawalRequestBody(amount), null);
        this.amount = amount;
    }

    @Nullable
    public final Integer getAmount() {
        return this.amount;
    }
}
