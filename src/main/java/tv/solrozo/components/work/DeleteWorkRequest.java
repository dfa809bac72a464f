/*
 * Builds a DELETE to solrozo/deleteWork on the general API base URL; the work id travels as
 * queries in DeleteWorkQueries, together with a fixed 2, and no body is sent.
 */
package tv.solrozo.components.work;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class DeleteWorkRequest extends BaseAccountRequest {

    public DeleteWorkRequest(int id) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/deleteWork", null, new DeleteWorkQueries(id, 2), null, HTTPMethod.DELETE);
    }
}
