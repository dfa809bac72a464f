/*
 * Builds the karaoke user registration request for a given userId, sent in the body through the
 * account-requiring base class.
 */
package tv.solrozo.modules.ktv.home;

import tv.solrozo.base.http.BaseRequireAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class RegisterUserRequest extends BaseRequireAccountRequest {
    public RegisterUserRequest(int userId) {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/user/register", null, null, new RegisterUserBody(userId), null);
    }
}
