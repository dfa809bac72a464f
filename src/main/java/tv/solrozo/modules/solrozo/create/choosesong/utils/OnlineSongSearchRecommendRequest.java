/*
 * Request to the app API for search recommendations, sent with no queries or body. The HTTP method
 * is passed as null.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class OnlineSongSearchRecommendRequest extends BaseAccountRequest {
    public OnlineSongSearchRecommendRequest() {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/audio/search/recommend", null, null, null, null);
    }
}
