/*
 * GET request to the app API's banner path, sent with no queries and no body, that fetches the
 * choose-song banners.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetChooseSongBannerListRequest extends BaseAccountRequest {
    public GetChooseSongBannerListRequest() {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/mv/create/banner", null, null, null, HTTPMethod.GET);
    }
}
