/*
 * Builds an account request for one page of activity works, sending page and a fixed size of 50 as
 * queries.
 */
package tv.solrozo.modules.main.mine;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetMyActivityWorksRequest extends BaseAccountRequest {

    public GetMyActivityWorksRequest(int page) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/myActivity",null, new GetMyActivityWorksRequestQueries(page, 50), null, null);
    }

}
