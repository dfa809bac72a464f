/*
 * Requests the home data for one user by placing the id in the path; for example, userId 42 gives
 * solrozo/userMsg/home/42, and no body is sent.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class PersonalRequest
extends BaseAccountRequest {
    public final int userId;

    public PersonalRequest(int userId) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/userMsg/home/" + userId, null, null, null, null);
        this.userId = userId;
    }

    public final int getUserId() {
        return this.userId;
    }
}
