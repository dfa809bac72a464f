/*
 * Describes a PUT call to yinhua/signIn/flowerH5/push under the API base URL, the only PUT here,
 * with null for every argument between path and method.
 */
package tv.solrozo.modules.main.components.popup;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class SignInPushRequest extends BaseAccountRequest {
    public SignInPushRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "yinhua/signIn/flowerH5/push", null, null, null, HTTPMethod.PUT);
    }
}
