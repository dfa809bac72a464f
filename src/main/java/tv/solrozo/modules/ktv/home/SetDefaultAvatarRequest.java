/*
 * Sets the default avatar through the general API base URL instead of the karaoke one, with no
 * body and with POST passed explicitly.
 */
package tv.solrozo.modules.ktv.home;

import tv.solrozo.base.http.BaseRequireAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class SetDefaultAvatarRequest extends BaseRequireAccountRequest {
    public SetDefaultAvatarRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/karaoke/setDefaultAvatar", null, null, null, HTTPMethod.POST);
    }
}
