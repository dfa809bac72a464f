/*
 * Builds a request to "solrozo/mv/render/subtitle/commit" and reuses SubtitleVerifyRequestBody, so
 * commit and verify send the same body shape for a work id, type and position.
 */
package tv.solrozo.modules.solrozo.create.subtitle;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class SubtitleSubmitRequest extends BaseAccountRequest {
    public SubtitleSubmitRequest(int workId, @Nullable Integer type, @Nullable Integer position) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/mv/render/subtitle/commit", null, null, new SubtitleVerifyRequestBody(workId, type, position), null);
    }
}
