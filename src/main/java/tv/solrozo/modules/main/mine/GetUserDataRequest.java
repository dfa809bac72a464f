/*
 * Builds an account request to the user data path with no queries and no body.
 */
package tv.solrozo.modules.main.mine;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetUserDataRequest extends BaseAccountRequest {

    public GetUserDataRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/userdata", null, null, null, null);
    }

}
