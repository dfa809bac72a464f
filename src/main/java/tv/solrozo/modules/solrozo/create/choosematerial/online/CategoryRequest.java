/*
 * Builds a POST account request for solrozo/scene/category on the secondary host, passing null for
 * every other optional argument.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class CategoryRequest extends BaseAccountRequest {

    public CategoryRequest() {
        super(NetworkManagerKt.getSecondaryHost(), "solrozo/scene/category", null, null, null, HTTPMethod.POST);
    }
}
