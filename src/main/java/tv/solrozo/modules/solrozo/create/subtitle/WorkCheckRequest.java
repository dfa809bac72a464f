/*
 * Builds a request to the app API path "solrozo/work/subtitle/check" with the work id in a
 * WorkCheckRequestBody, and keeps the id readable through getWorkId.
 */
package tv.solrozo.modules.solrozo.create.subtitle;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class WorkCheckRequest extends BaseAccountRequest {
    public final int workId;

    public WorkCheckRequest(int workId) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/work/subtitle/check", null, null, new WorkCheckRequestBody(workId), null);
        this.workId = workId;
    }

    public final int getWorkId() {
        return this.workId;
    }
}
