/*
 * An account request to solrozo/cover/voice/list on the app API. It wraps the page number in a
 * VoiceListQuery and passes that as the fourth constructor argument.
 */
package tv.solrozo.modules.solrozo.create.gallery;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class VoiceListQueryRequest extends BaseAccountRequest {
    public VoiceListQueryRequest(int page) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/cover/voice/list", null, new VoiceListQuery(page), null, null);
    }
}
