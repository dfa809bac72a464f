/*
 * Builds a request for the path "solrozo/share/douyin/share_id/get" on the app API base URL,
 * sending the work id in a GetShareIdBody.
 */
package tv.solrozo.components.social;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetShareIdRequest extends BaseAccountRequest {
    public GetShareIdRequest(int workId) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/share/douyin/share_id/get", null, null, new GetShareIdBody(workId), null);
    }
}
