/*
 * Builds a request with no arguments for the path "user/getCosKey" on the main API base URL, with
 * no queries or body.
 */
package tv.solrozo.components.network;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetCosKeyRequest extends BaseAccountRequest {
    public GetCosKeyRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "user/getCosKey", null, null, null, null);
    }
}
