/*
 * Account request that issues a POST to the recognition diamond-transfer path on the API base URL.
 * It takes no input and passes no body object, unlike the face requests.
 */
package tv.solrozo.modules.solrozo.create.editlyrics;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class RecognitionTransferDiamondRequest extends BaseAccountRequest {
    public RecognitionTransferDiamondRequest() {
        super(
                NetworkManagerKt.getApiBaseUrl(),
                "solrozo/recognition/transfer/diamond",
                null,
                null,
                null,
                HTTPMethod.POST
        );
    }
}
