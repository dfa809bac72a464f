/*
 * Builds a request to the member product-info path with no query or body, passing null for the
 * method argument that the diamond and flower requests set to GET.
 */
package tv.solrozo.modules.main.buy;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetMemberProductInfoRequest extends BaseAccountRequest {

    public GetMemberProductInfoRequest() {
        super(NetworkManagerKt.getAppApiBaseUrl(), "main/member/product_info", null, null, null, null);
    }
}
