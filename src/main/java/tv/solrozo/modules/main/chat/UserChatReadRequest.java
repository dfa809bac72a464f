/*
 * Builds a fixed POST request to solrozo/user/chat/read on the API base URL, passing null for the
 * other three arguments.
 */
package tv.solrozo.modules.main.chat;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class UserChatReadRequest extends BaseAccountRequest {
    public UserChatReadRequest() {
        super(NetworkManagerKt.getApiBaseUrl(),
              "solrozo/user/chat/read",
              null,
              null,
              null,
              HTTPMethod.POST);
    }
}
