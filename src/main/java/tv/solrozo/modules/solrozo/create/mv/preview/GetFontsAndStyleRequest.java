/*
 * An account request to solrozo/getRendererFontsAndStyle. It is built on getApiBaseUrl rather than
 * getAppApiBaseUrl, with the remaining arguments null.
 */
package tv.solrozo.modules.solrozo.create.mv.preview;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetFontsAndStyleRequest extends BaseAccountRequest {
    public GetFontsAndStyleRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/getRendererFontsAndStyle", null, null, null, null);
    }
}
