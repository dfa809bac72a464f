/*
 * Builds a share request on the main API base URL. Work id, platform and a fixed 2 go into the
 * query object.
 */
package tv.solrozo.components.social;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class ShareRequest extends BaseAccountRequest {
    /**
     * The work id and platform are also kept on the request, so callers can read them back after
     * it is built.
     */
    public final int platform;

    public final int workId;

    public ShareRequest(int workId, int platform) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/share", null, new ShareRequestQueries(workId, platform, 2), null, null);
        this.workId = workId;
        this.platform = platform;
    }

    public final int getWorkId() {
        return this.workId;
    }

    public final int getPlatform() {
        return this.platform;
    }
}
