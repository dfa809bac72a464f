/*
 * Builds the account request that asks the getBlackListRelation path about one user, with the ID
 * carried in a GetBlackListRelationRequestBody.
 */
package tv.solrozo.components.account;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetBlackListRelationRequest extends BaseAccountRequest {
    public GetBlackListRelationRequest(int blackListUserId) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/user/getBlackListRelation", null, null, new GetBlackListRelationRequestBody(blackListUserId), null);
    }
}
