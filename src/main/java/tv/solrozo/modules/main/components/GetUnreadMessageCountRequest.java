/*
 * Describes a call to solrozo/unread/amount under the API base URL, passing null for the method
 * argument as well as the three before it.
 */
package tv.solrozo.modules.main.components;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetUnreadMessageCountRequest extends BaseAccountRequest {
    public GetUnreadMessageCountRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/unread/amount", null, null, null, null);
    }
}
