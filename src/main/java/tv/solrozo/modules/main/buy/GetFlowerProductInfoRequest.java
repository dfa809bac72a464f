/*
 * Builds a request to the flower product-info path with no query or body, explicitly using
 * HTTPMethod.GET.
 */
package tv.solrozo.modules.main.buy;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetFlowerProductInfoRequest extends BaseAccountRequest {

    public GetFlowerProductInfoRequest() {
        super(NetworkManagerKt.getAppApiBaseUrl(), "main/flower/product_info", null, null, null, HTTPMethod.GET);
    }
}
