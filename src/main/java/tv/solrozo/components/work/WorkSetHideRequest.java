/*
 * Builds a request to solrozo/work/user/update/hide on the app API base URL with the work id and
 * hidden flag in its body, and also keeps both values in final fields so they stay readable after
 * the request is built.
 */
package tv.solrozo.components.work;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class WorkSetHideRequest extends BaseAccountRequest {

    public final int workId;

    public final boolean hidden;

    public WorkSetHideRequest(int id, boolean hidden) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/work/user/update/hide", null, null, new WorkSetHideRequestBody(id, hidden), null);
        // The constructor's parameter is named id but is stored as workId.
        this.workId = id;
        this.hidden = hidden;
    }

    public final int getWorkId() {
        return workId;
    }

    public final boolean getHidden() {
        return hidden;
    }
}
