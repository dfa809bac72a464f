/*
 * Describes a call to yinhua/readMsg/v2 under the API base URL, with null for every later
 * argument.
 */
package tv.solrozo.modules.main.components;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class ReadMessageRequest extends BaseAccountRequest {
    public ReadMessageRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "yinhua/readMsg/v2", null, null, null, null);
    }
}
