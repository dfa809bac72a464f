/*
 * Builds an account request that posts one work id to the "recover/ordinary" path, which is
 * separate from the plain "recover" path.
 */
package tv.solrozo.modules.main.mine;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class EnqueueRecoveryRequest extends BaseAccountRequest {

    public EnqueueRecoveryRequest(int workId) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/mv/render/recover/ordinary", null, null, new EnqueueRecoveryRequestBody(workId), null);
    }

}
