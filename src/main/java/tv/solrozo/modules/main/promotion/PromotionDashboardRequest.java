/*
 * Request for the bind dashboard on the app API base URL, with every other constructor slot null.
 */
package tv.solrozo.modules.main.promotion;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class PromotionDashboardRequest extends BaseAccountRequest {
	public PromotionDashboardRequest() {
		super(NetworkManagerKt.getAppApiBaseUrl(), "main/user/bind/dashboard", null, null, null, null);
	}
}
