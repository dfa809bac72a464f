/*
 * Builds a paged blacklist request: the caller picks the page, and the constructor always fixes
 * the page size at 20.
 */
package tv.solrozo.components.account;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetBlackListRequest extends BaseAccountRequest {
    public GetBlackListRequest(int currentPage) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/user/getBlackList", null, null, new GetBlackListRequestBody(currentPage, 20), null);
    }
}
