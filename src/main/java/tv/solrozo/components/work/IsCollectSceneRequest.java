/*
 * Builds a request to solrozo/scene/is_collect on the app API base URL with the scene id in its
 * body, and also keeps that id in the final field sceneId, readable through getSceneId once the
 * request exists.
 */
package tv.solrozo.components.work;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class IsCollectSceneRequest extends BaseAccountRequest {

    public final int sceneId;

    public IsCollectSceneRequest(int sceneId) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/scene/is_collect", null, null, new IsCollectSceneBody(sceneId), null);
        this.sceneId = sceneId;
    }

    public final int getSceneId() {
        return sceneId;
    }
}
