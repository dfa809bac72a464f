/*
 * Account request to the face delete path on the app API base URL. It sends the face id in its
 * body and keeps the same id readable through getFaceId.
 */
package tv.solrozo.modules.solrozo.create.face;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FaceDeleteRequest extends BaseAccountRequest {

    public final int faceId;

    public FaceDeleteRequest(int faceId) {
        super(
                NetworkManagerKt.getAppApiBaseUrl(),
                "solrozo/mv/create/face/delete",
                null,
                null,
                new FaceDeleteRequestBody(faceId),
                null
        );
        this.faceId = faceId;
    }

    public final int getFaceId() {
        return this.faceId;
    }

}
