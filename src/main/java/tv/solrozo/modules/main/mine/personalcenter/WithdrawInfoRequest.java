/*
 * Asks the app API base URL for withdrawal info; the nullable amount is wrapped in the fourth
 * argument, where the other requests here pass null, and no body is sent.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class WithdrawInfoRequest
extends BaseAccountRequest {
    public WithdrawInfoRequest(@Nullable Integer amount) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "main/coin/take_money_info", null, new WithdrawRequestQueries(amount), null, null);
    }
}
