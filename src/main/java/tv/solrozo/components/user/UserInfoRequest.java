/*
 * Builds a request on the shared API base URL for one user's information, and keeps the user id.
 */
package tv.solrozo.components.user;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class UserInfoRequest extends BaseAccountRequest {
    public final int userId;

    public UserInfoRequest(int userId) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/userMsg", null, new UserInfoQueries(userId), null, null);
        // Stores the id after the super call, so getUserId returns the same id that went into the
        // query.
        this.userId = userId;
    }

    public final int getUserId() {
        return this.userId;
    }
}
