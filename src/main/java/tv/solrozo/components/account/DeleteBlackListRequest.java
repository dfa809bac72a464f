/*
 * Builds the account request that sends a BlackListRequestBody for one user ID to the
 * deleteBlackList path, built the same way as the add request.
 */
package tv.solrozo.components.account;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class DeleteBlackListRequest extends BaseAccountRequest {
    public DeleteBlackListRequest(int blackListUserId) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/user/deleteBlackList", null, null, new BlackListRequestBody(blackListUserId), null);
    }
}
