/*
 * Account request to the banner endpoint on the app API base URL, passing null for every optional
 * argument.
 */
package tv.solrozo.modules.main.front;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetBannerInfoRequest extends BaseAccountRequest {
    public GetBannerInfoRequest() {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/activity/banner", null, null, null, null);
    }
}
