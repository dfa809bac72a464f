/*
 * Account request for the scene category info list on the app API base URL; no input, body or
 * method is supplied.
 */
package tv.solrozo.modules.solrozo.create.face;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FaceMaterialTypeRequest extends BaseAccountRequest {
    public FaceMaterialTypeRequest() {
        super(
                NetworkManagerKt.getAppApiBaseUrl(),
                "solrozo/scene/category/info/list",
                null,
                null,
                null,
                null
        );
    }
}
