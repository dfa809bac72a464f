/*
 * Account request for solrozo/user/lyric/button on the API base URL; it takes no arguments and
 * passes null for all four remaining constructor parameters.
 */
package tv.solrozo.modules.solrozo.create.chooselyrics;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class LyricButtonRequest extends BaseAccountRequest {

    public LyricButtonRequest() {
        super(NetworkManagerKt.getApiBaseUrl(),
                "solrozo/user/lyric/button",
                null,
                null,
                null,
                null);
    }
}
