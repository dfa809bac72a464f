/*
 * Builds the single-character request on the account-requiring base class, unlike the list
 * request, and passes no body.
 */
package tv.solrozo.modules.ktv.home;

import tv.solrozo.base.http.BaseRequireAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetCharacterRequest extends BaseRequireAccountRequest {
    public GetCharacterRequest() {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/user/character", null, null, null, null);
    }
}
