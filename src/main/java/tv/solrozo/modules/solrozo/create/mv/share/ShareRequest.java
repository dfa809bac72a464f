/*
 * Builds a request to "solrozo/share" on getApiBaseUrl rather than the app API base URL used by
 * the render requests. It passes the work id, segment index and type through a ShareRequestQueries
 * in the fourth constructor argument, not as a body.
 */
package tv.solrozo.modules.solrozo.create.mv.share;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class ShareRequest extends BaseAccountRequest {
    public final int workId;
    public final int segmentIndex;
    public final int type;

    /**
     * All three ints are passed on unchecked, so no range is enforced here.
     */
    public ShareRequest(int workId, int segmentIndex, int type) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/share", null, new ShareRequestQueries(workId, segmentIndex, type), null, null);
        this.workId = workId;
        this.segmentIndex = segmentIndex;
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    public final int getWorkId() {
        return this.workId;
    }

    public final int getSegmentIndex() {
        return this.segmentIndex;
    }
}
