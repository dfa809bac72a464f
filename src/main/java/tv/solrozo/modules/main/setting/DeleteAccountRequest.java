/*
 * Explicit POST to the delete-account path on the general API base URL, with no queries or body.
 */
package tv.solrozo.modules.main.setting;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

/**
 * 删除用户
 * */
public final class DeleteAccountRequest extends BaseAccountRequest {
	public DeleteAccountRequest() {
		super(
			NetworkManagerKt.getApiBaseUrl(),
			"solrozo/user/deleteAccount",
			null,
			null,
			null,
			HTTPMethod.POST);
	}
}
