/*
 * Builds an account request that reports an ad click to the app API, sending the ad id and its
 * display position as the request body.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class AdClickReportRequest extends BaseAccountRequest {
    public AdClickReportRequest(int adId, int position) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "advertiser/internal/event/click", null, null, new AdClickReportRequestBody(adId, position), null);
    }
}
