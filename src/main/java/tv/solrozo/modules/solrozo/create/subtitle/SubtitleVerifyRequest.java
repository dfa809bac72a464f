/*
 * Builds a request to "solrozo/mv/render/subtitle/verify". Type and position may be null and pass
 * unchanged into the body, and unlike WorkCheckRequest none of the arguments are kept as fields.
 */
package tv.solrozo.modules.solrozo.create.subtitle;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class SubtitleVerifyRequest extends BaseAccountRequest {
    public SubtitleVerifyRequest(int workId, @Nullable Integer type, @Nullable Integer position) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/mv/render/subtitle/verify", null, null, new SubtitleVerifyRequestBody(workId, type, position), null);
    }
}
