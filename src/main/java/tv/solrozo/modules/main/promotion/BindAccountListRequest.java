/*
 * Request for the bound-account list on the app API base URL, with every other constructor slot
 * null.
 */
package tv.solrozo.modules.main.promotion;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class BindAccountListRequest extends BaseAccountRequest{
	public BindAccountListRequest() {
		super(NetworkManagerKt.getAppApiBaseUrl(), "main/user/bind/list", null, null, null, null);
	}
}
