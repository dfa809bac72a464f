/*
 * Builds an account request that posts an ad click, with id and seatId in the body, to the app API
 * base URL.
 */
package tv.solrozo.modules.main.mine;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class AdClickReportRequest extends BaseAccountRequest {

    public AdClickReportRequest(int id, int seatId) {
        // There are no queries; both values go in the body object.
        super(NetworkManagerKt.getAppApiBaseUrl(), "advertiser/internal/event/click", null, null, new AdClickReportRequestBody(id, seatId), null);
    }

}
