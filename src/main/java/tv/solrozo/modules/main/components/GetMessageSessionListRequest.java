/*
 * Describes a POST call to solrozo/message/category under the API base URL, passing null for every
 * argument between the path and the method.
 */
package tv.solrozo.modules.main.components;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetMessageSessionListRequest extends BaseAccountRequest {
    public GetMessageSessionListRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/message/category", null, null, null, HTTPMethod.POST);
    }
}
