/*
 * Describes a POST call to solrozo/signIn/info under the API base URL, with null for every
 * argument between the path and the method.
 */
package tv.solrozo.modules.main.components.popup;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class SignInInfoRequest extends BaseAccountRequest {
    public SignInInfoRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/signIn/info", null, null, null, HTTPMethod.POST);
    }
}
