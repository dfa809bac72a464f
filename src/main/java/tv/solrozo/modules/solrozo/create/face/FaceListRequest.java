/*
 * Account request to the face list path on the app API base URL. It takes no input and supplies no
 * body or method.
 */
package tv.solrozo.modules.solrozo.create.face;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FaceListRequest extends BaseAccountRequest {
    public FaceListRequest() {
        super(
                NetworkManagerKt.getAppApiBaseUrl(),
                "solrozo/mv/create/face/list",
                null,
                null,
                null,
                null
        );
    }
}
