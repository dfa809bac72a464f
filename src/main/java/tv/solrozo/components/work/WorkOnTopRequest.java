/*
 * Builds a request to solrozo/work/onTop on the general API base URL, sending the work id and the
 * onTop flag in one body, with null as the HTTP method.
 */
package tv.solrozo.components.work;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class WorkOnTopRequest extends BaseAccountRequest {

    public WorkOnTopRequest(int id, boolean onTop) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/work/onTop", null, null, new WorkOnTopRequestBody(id, onTop), null);
    }
}
