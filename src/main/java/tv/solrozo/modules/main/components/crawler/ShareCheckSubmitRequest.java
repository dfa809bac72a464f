/*
 * Describes a call to solrozo/share/check/submit under the app API base URL, passing a new
 * EmptyModel as the fifth argument instead of null.
 */
package tv.solrozo.modules.main.components.crawler;

import tv.solrozo.base.EmptyModel;
import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class ShareCheckSubmitRequest extends BaseAccountRequest {
    public ShareCheckSubmitRequest() {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/share/check/submit", null, null, new EmptyModel(), null);
    }
}
