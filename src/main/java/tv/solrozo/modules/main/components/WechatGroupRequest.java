/*
 * Describes a call to solrozo/wechat/group under the API base URL, with null for every later
 * argument.
 */
package tv.solrozo.modules.main.components;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class WechatGroupRequest extends BaseAccountRequest {
    public WechatGroupRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/wechat/group", null, null, null, null);
    }
}
