package tv.solrozo.modules.main.components.work;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

/**
 * Account request to solrozo/obtainScene on the API base URL for one work id.
 */
public final class GetWorkInfoRequest extends BaseAccountRequest {
    public GetWorkInfoRequest(int id) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/obtainScene", null, new GetWorkInfoRequestQueries(id, 2), null, null);
    }
}
