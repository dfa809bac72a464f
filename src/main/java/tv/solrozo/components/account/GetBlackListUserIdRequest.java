/*
 * Builds a request with no body to the getBlackListUserId path, and unlike the sibling blacklist
 * requests it passes HTTPMethod.POST explicitly.
 */
package tv.solrozo.components.account;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetBlackListUserIdRequest extends BaseAccountRequest {
    public GetBlackListUserIdRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/user/getBlackListUserId", null, null, null, HTTPMethod.POST);
    }
}
