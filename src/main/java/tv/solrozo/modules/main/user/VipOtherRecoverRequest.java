/*
 * Sends a user id and a recover id in a VipOtherRecoverRequestBody to
 * 'solrozo/mv/render/other/recover' on the render API base URL, not the main one.
 */
package tv.solrozo.modules.main.user;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class VipOtherRecoverRequest extends BaseAccountRequest {
    public VipOtherRecoverRequest(int userId, int recoverId) {
        super(NetworkManagerKt.getRenderApiBaseUrl(), "solrozo/mv/render/other/recover", 
                null, null, 
                new VipOtherRecoverRequestBody(userId, recoverId),
                null);
    }
}
