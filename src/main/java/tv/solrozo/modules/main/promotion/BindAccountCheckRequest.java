/*
 * Request to the bind-expiry check path on the app API base URL, with every other constructor slot
 * left null.
 */
package tv.solrozo.modules.main.promotion;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class BindAccountCheckRequest extends BaseAccountRequest {
	public BindAccountCheckRequest() {
		super(NetworkManagerKt.getAppApiBaseUrl(), "main/user/bind/expire/check", null, null, null, null);
	}
}
