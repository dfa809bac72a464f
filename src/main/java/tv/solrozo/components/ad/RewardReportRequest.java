/*
 * Builds the request that posts an EmptyModel body to the award callback path, using the app API
 * base URL rather than the API base URL.
 */
package tv.solrozo.components.ad;

import tv.solrozo.base.EmptyModel;
import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class RewardReportRequest extends BaseAccountRequest {
    public RewardReportRequest() {
        super(NetworkManagerKt.getAppApiBaseUrl(), "advertiser/internal/award/callback", null, null, new EmptyModel(), null);
    }
}
