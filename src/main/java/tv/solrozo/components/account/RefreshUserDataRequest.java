/*
 * Builds a request with no body and no explicit method to the userdata path on the API base URL.
 */
package tv.solrozo.components.account;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class RefreshUserDataRequest extends BaseAccountRequest {
    public RefreshUserDataRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/userdata", null, null, null, null);
    }
}
