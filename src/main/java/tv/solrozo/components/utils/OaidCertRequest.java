package tv.solrozo.components.utils;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

/**
 * Fetches from "solrozo/oaid/cert" with GET; it sends no query or body and uses the general API
 * base URL.
 */
public final class OaidCertRequest extends BaseAccountRequest {

    public OaidCertRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/oaid/cert", null, null, null, HTTPMethod.GET);
    }
}
