/*
 * Queries coin withdrawal coupon data from the API base URL with no parameters, leaving the body
 * and all other optional arguments null.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class QueryCoinWithdrawCouponRequest
extends BaseAccountRequest {
    public QueryCoinWithdrawCouponRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/queryCoinWithdrawCoupon", null, null, null, null);
    }
}
