/*
 * Builds a POST to solrozo/scene/collect/cancel on the app API base URL, sending the scene id in
 * the same body type that CollectSceneRequest uses.
 */
package tv.solrozo.components.work;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class CancelCollectSceneRequest extends BaseAccountRequest {

    public CancelCollectSceneRequest(int id) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/scene/collect/cancel", null, null, new CollectSceneRequestBody(id), HTTPMethod.POST);
    }
}
