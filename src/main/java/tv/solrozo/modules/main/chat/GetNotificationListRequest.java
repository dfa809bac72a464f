/*
 * Builds a fixed request for the path yinhua/getMessage/v2 on the API base URL, passing null for
 * every other argument, including the HTTP method.
 */
package tv.solrozo.modules.main.chat;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetNotificationListRequest extends BaseAccountRequest {
    public GetNotificationListRequest() {
        super(NetworkManagerKt.getApiBaseUrl(),
              "yinhua/getMessage/v2",
              null,
              null,
              null,
              null);
    }
}
