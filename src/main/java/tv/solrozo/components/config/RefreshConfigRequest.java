/*
 * Builds a request with no body to the refresh-config-after-login path, passing HTTPMethod.POST
 * explicitly.
 */
package tv.solrozo.components.config;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class RefreshConfigRequest extends BaseAccountRequest {
    public RefreshConfigRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/refresh/config/after/login", null, null, null, HTTPMethod.POST);
    }
}
