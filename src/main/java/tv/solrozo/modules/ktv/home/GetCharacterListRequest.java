/*
 * Builds the character list request, passing null for the body, the queries and the method.
 */
package tv.solrozo.modules.ktv.home;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetCharacterListRequest extends BaseAccountRequest {
    public GetCharacterListRequest() {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/user/character/list", null, null, null, null);
    }
}
