/*
 * Requests a user's honour data from the API base URL, sending the user id in the request body
 * rather than the path and keeping the id readable on the object.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class UserHonourRequest
extends BaseAccountRequest {
    public final int userId;

    public UserHonourRequest(int userId) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/user/honour", null, null, new UserHonourRequestBody(userId), null);
        this.userId = userId;
    }

    public final int getUserId() {
        return this.userId;
    }
}
