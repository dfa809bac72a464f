/*
 * Account request aimed at the app API base URL with path solrozo/scene/delete, carrying a
 * DeleteMaterialRequestBody built from the given id.
 */
package tv.solrozo.modules.solrozo.scene;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class DeleteMaterialRequest extends BaseAccountRequest {
    public DeleteMaterialRequest(int id) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/scene/delete", null, null, new DeleteMaterialRequestBody(id), null);
    }
}
