/*
 * Account request aimed at the app API base URL with path solrozo/scene/mine/faceswap, passing the
 * keyword through a MyFaceSceneRequestQueries object.
 */
package tv.solrozo.modules.solrozo.scene;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class MyFaceSceneRequest extends BaseAccountRequest {
    /**
     * The keyword may be null.
     */
    public MyFaceSceneRequest(@Nullable String keyword) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/scene/mine/faceswap", null, null, new MyFaceSceneRequestQueries(keyword), null);
    }
}
