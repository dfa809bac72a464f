/*
 * Account request to the search recommendation endpoint on the general API base URL, passing null
 * for every optional argument.
 */
package tv.solrozo.modules.main.main.search;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class SearchRecommendRequest extends BaseAccountRequest {
    public SearchRecommendRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/search/recommend", null, null, null, null);
    }
}
