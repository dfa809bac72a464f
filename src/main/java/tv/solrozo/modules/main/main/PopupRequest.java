/*
 * Account request to the sign-in popup endpoint on the general API base URL, with queries built
 * from the given value.
 */
package tv.solrozo.modules.main.main;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class PopupRequest extends BaseAccountRequest {
    public PopupRequest(int i) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/signIn/popup", null, new PopupRequestQueries(i), null, null);
    }
}
