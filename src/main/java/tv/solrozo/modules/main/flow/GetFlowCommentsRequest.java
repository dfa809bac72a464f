/*
 * Account request to the comments endpoint on the general API base URL, with its query built from
 * the given value.
 */
package tv.solrozo.modules.main.flow;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetFlowCommentsRequest extends BaseAccountRequest {
    public GetFlowCommentsRequest(int i) {
        // The fixed 2, 1 and 50 are passed to GetFlowCommentsQueries along with i.
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/getComments/one", null, new GetFlowCommentsQueries(i, 2, 1, 50), null, null);
    }
}
