/*
 * Account request that commits a face render task on the app API base URL. The scene and category
 * ids may be null, and all three values go into the body.
 */
package tv.solrozo.modules.solrozo.create.face;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class SubmitFaceTaskRequest extends BaseAccountRequest {

    public SubmitFaceTaskRequest(@Nullable Integer sceneId, @Nullable Integer categoryId, int result) {
        super(
                NetworkManagerKt.getAppApiBaseUrl(),
                "solrozo/mv/render/face/commit",
                null,
                null,
                new SubmitFaceTaskRequestBody(sceneId, categoryId, result),
                null
        );
    }

}
