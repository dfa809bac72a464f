/*
 * Requests one page of flower account data from the API base URL, with the page number sent in the
 * request body.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetFlowerAccountRequest
extends BaseAccountRequest {
    public GetFlowerAccountRequest(int page) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/getFlowerAccount", null, null, new GetFlowerAccountRequestBody(page), null);
    }
}
