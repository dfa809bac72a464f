/*
 * Builds a request with no body for the app configuration path on the app API base URL.
 */
package tv.solrozo.components.config;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetConfigRequest extends BaseAccountRequest {
    public GetConfigRequest() {
        super(NetworkManagerKt.getAppApiBaseUrl(), "main/config/app", null, null, null, null);
    }
}
