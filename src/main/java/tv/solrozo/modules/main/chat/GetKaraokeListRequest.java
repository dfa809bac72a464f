/*
 * Builds a fixed GET request on the API base URL for the path solrozo/hold/karaoke/list, passing
 * null for the other three arguments.
 */
package tv.solrozo.modules.main.chat;

import tv.solrozo.base.http.BaseRequireAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetKaraokeListRequest extends BaseRequireAccountRequest {
    public GetKaraokeListRequest() {
        super(NetworkManagerKt.getApiBaseUrl(),
              "solrozo/hold/karaoke/list",
              null,
              null,
              null,
              HTTPMethod.GET);
    }
}
