/*
 * Builds a request to solrozo/giveFlower on the general API base URL, packing work id, user id and
 * flower count into one body, with null as the HTTP method.
 */
package tv.solrozo.components.work;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GiveFlowerRequest extends BaseAccountRequest {

    public GiveFlowerRequest(int workId, int uid, int flowerCount) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/giveFlower", null, null, new GiveFlowerRequestBody(workId, uid, flowerCount), null);
    }
}
