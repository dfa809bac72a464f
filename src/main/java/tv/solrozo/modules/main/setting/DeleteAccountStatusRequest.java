/*
 * Explicit POST that reads the account deletion status from the general API base URL, with no
 * queries or body.
 */
package tv.solrozo.modules.main.setting;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

/**
 * 删除账号状态
 * */
public final class DeleteAccountStatusRequest extends BaseAccountRequest {
	public DeleteAccountStatusRequest() {
		super(
			NetworkManagerKt.getApiBaseUrl(),
			"solrozo/user/deleteAccountStatus",
			null,
			null,
			null,
			HTTPMethod.POST);
	}
}
