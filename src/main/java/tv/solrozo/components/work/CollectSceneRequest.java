/*
 * Builds a POST to solrozo/scene/collect on the app API base URL, with the given scene id wrapped
 * in a CollectSceneRequestBody as the body.
 */
package tv.solrozo.components.work;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class CollectSceneRequest extends BaseAccountRequest {

    public CollectSceneRequest(int id) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/scene/collect", null, null, new CollectSceneRequestBody(id), HTTPMethod.POST);
    }
}
