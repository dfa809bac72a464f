/*
 * Requests one page of the diamond list from the API base URL; the page number travels in the
 * request body, not in the path or query.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class DiamondListRequest
extends BaseAccountRequest {
    public DiamondListRequest(int page) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/diamond/list", null, null, new DiamondListRequestBody(page), null);
    }
}
