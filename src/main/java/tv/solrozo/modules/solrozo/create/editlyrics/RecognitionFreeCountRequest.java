/*
 * Account request that issues a GET to the recognition free-count path on the API base URL. It
 * passes no extra parameters, so it needs no input.
 */
package tv.solrozo.modules.solrozo.create.editlyrics;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class RecognitionFreeCountRequest extends BaseAccountRequest {
    public RecognitionFreeCountRequest() {
        super(
                NetworkManagerKt.getApiBaseUrl(),
                "solrozo/recognition/freeCount",
                null,
                null,
                null,
                HTTPMethod.GET
        );
    }
}
