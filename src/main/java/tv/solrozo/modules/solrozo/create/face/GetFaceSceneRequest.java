package tv.solrozo.modules.solrozo.create.face;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetFaceSceneRequest extends BaseAccountRequest {

    /**
     * Either face id may be null (a single-face work); the work id is required. All three go into
     * the body.
     */
    public GetFaceSceneRequest(@Nullable Integer femaleFaceId, @Nullable Integer maleFaceId, int workId) {
        super(
                NetworkManagerKt.getAppApiBaseUrl(),
                "solrozo/mv/create/face/work/info",
                null,
                null,
                new GetFaceSceneRequestBody(femaleFaceId, maleFaceId, workId),
                null
        );
    }

}
