package tv.solrozo.modules.main.mine;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

/**
 * Posts to the same path as VipRecoverRequest, "solrozo/mv/render/recover". Only the body differs,
 * since this one also carries recoverType.
 */
public final class ActivityWorkDeleteRequest extends BaseAccountRequest {

    public ActivityWorkDeleteRequest(int workId, int recoverType) {
        // The body goes in the fifth argument and the query slot stays null, so workId and
        // recoverType travel in the request body.
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/mv/render/recover",null, null, new ActivityWorkDeleteRequestBody(workId, recoverType), null);
    }

}
