/*
 * Explicit POST to the cancel-delete account path. It uses the general API base URL, not the app
 * API one, and sends no queries or body.
 */
package tv.solrozo.modules.main.setting;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

/**
 * 取消删除账号
 * */
public final class CancelDeleteAccountRequest extends BaseAccountRequest {
	public CancelDeleteAccountRequest() {
		super(
			NetworkManagerKt.getApiBaseUrl(),
			"solrozo/user/cancelDeleteAccount",
			null,
			null,
			null,
			HTTPMethod.POST);
	}
}
