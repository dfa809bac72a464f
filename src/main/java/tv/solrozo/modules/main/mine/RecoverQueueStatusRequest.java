/*
 * Builds an account request that asks for the ordinary recover queue status of one work, sending
 * workId as a query to the app API base URL.
 */
package tv.solrozo.modules.main.mine;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class RecoverQueueStatusRequest extends BaseAccountRequest {

    public RecoverQueueStatusRequest(int workId) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/mv/render/recover/ordinary/query", null, new RecoverQueueStatusRequestQueries(workId), null, null);
    }

}
