package tv.solrozo.modules.main.mine;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

/**
 * Fetches one page of works from "solrozo/myworks", 50 per page.
 */
public final class GetWorkRequest extends BaseAccountRequest {

    public GetWorkRequest(int page) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/myworks",null, new GetWorkRequestQueries(page, 50), null, null);
    }

}
