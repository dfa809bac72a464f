/*
 * Builds the account request that sends a BlackListRequestBody for one user ID to the addBlackList
 * path on the API base URL.
 */
package tv.solrozo.components.account;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class AddBlackListRequest extends BaseAccountRequest {
    public AddBlackListRequest(int blackListUserId) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/user/addBlackList", null, null, new BlackListRequestBody(blackListUserId), null);
    }
}
