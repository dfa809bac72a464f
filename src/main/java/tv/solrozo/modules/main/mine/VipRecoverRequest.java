package tv.solrozo.modules.main.mine;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

/**
 * Sends only workId to "solrozo/mv/render/recover". ActivityWorkDeleteRequest posts to the same
 * path with an extra recoverType.
 */
public final class VipRecoverRequest extends BaseAccountRequest {

    public VipRecoverRequest(int workId) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/mv/render/recover", null, null, new VipRecoverRequestBody(workId), null);
    }

}
