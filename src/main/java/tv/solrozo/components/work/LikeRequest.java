/*
 * Builds a request to solrozo/like on the general API base URL, passing the work id and a fixed 2
 * as queries, with no body and null as the method.
 */
package tv.solrozo.components.work;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class LikeRequest extends BaseAccountRequest {

    public LikeRequest(int workId) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/like", null, new LikeRequestQueries(workId, 2), null, null);
    }
}
