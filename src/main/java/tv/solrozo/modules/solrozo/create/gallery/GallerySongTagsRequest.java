/*
 * An account request to path solrozo/audio/tags on the app API base URL, with every other
 * constructor argument null.
 */
package tv.solrozo.modules.solrozo.create.gallery;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GallerySongTagsRequest extends BaseAccountRequest {
    public GallerySongTagsRequest() {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/audio/tags", null, null, null, null);
    }
}
