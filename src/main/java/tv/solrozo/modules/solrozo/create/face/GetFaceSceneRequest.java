package tv.solrozo.modules.solrozo.create.face;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetFaceSceneRequest extends BaseAccountRequest {

    /**
     * workId and taskId may each be null; both go into the body as given, along with the required
     * type.
     */
    public GetFaceSceneRequest(@Nullable Integer workId, @Nullable Integer taskId, int type) {
        super(
                NetworkManagerKt.getAppApiBaseUrl(),
                "solrozo/mv/create/face/work/info",
                null,
                null,
                new GetFaceSceneRequestBody(workId, taskId,  type),
                null,
                44,
                null
        );
    }

}
