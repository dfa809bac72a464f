/*
 * Builds a request to the app API path "solrozo/mv/render/progress" for one work id.
 */
package tv.solrozo.modules.solrozo.create.mv.share;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class QueryRenderWorkRequest extends BaseAccountRequest {
    public final int workId;

    public QueryRenderWorkRequest(int workId) {
        // Unlike CancelRenderWorkRequest, the CancelWorkRequestBody goes in the fourth constructor
        // argument, the one ShareRequest fills with its query object, instead of the fifth.
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/mv/render/progress", null, new CancelWorkRequestBody(workId), null, null);
        this.workId = workId;
    }

    public final int getWorkId() {
        return this.workId;
    }
}
