/*
 * Builds a request for the path "solrozo/share/kuaishou/share" on the app API base URL. It reuses
 * GetShareIdBody, filled with a share id instead of a work id.
 */
package tv.solrozo.components.social;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class KwaiShareRequest extends BaseAccountRequest {
    public KwaiShareRequest(int shareId) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/share/kuaishou/share", null, null, new GetShareIdBody(shareId), null);
    }
}
