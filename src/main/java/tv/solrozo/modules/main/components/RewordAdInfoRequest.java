/*
 * Describes a GET call to advertiser/internal/incentive/info, the only GET here, built on the app
 * API base URL rather than the API base URL.
 */
package tv.solrozo.modules.main.components;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class RewordAdInfoRequest extends BaseAccountRequest {
    public RewordAdInfoRequest() {
        super(NetworkManagerKt.getAppApiBaseUrl(), "advertiser/internal/incentive/info", null, null, null, HTTPMethod.GET);
    }
}
