/*
 * Builds a request to the app API path "solrozo/mv/render/task/delete" with the work id wrapped in
 * a CancelWorkRequestBody, and keeps the id readable through getWorkId.
 */
package tv.solrozo.modules.solrozo.create.mv.share;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class CancelRenderWorkRequest extends BaseAccountRequest {
    public final int workId;

    public CancelRenderWorkRequest(int workId) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/mv/render/task/delete", null, null, new CancelWorkRequestBody(workId), null);
        this.workId = workId;
    }

    public final int getWorkId() {
        return this.workId;
    }
}
