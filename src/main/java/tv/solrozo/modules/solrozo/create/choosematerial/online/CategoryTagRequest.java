/*
 * Builds a GET account request for solrozo/scene/category/tags on the default host, passing null
 * for every other optional argument.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class CategoryTagRequest extends BaseAccountRequest {

    public CategoryTagRequest() {
        super(NetworkManagerKt.getDefaultHost(), "solrozo/scene/category/tags", null, null, null, HTTPMethod.GET);
    }
}
