/*
 * Switches teen mode using a mode code and an optional password, both sent in TeenModeRequestBody.
 * The password is also kept on the request itself.
 */
package tv.solrozo.modules.main.setting;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

/**
 * 开启/关闭未成年模式的请求
 * */
public final class TeenModeRequest extends BaseAccountRequest {

	/**
	 * 将密码单独保存为一个字段
	 * */
	@Nullable
	public final String password;

	@Nullable
	public final String getPassword() {
		return password;
	}

	public TeenModeRequest(int mode,@Nullable String password) {
		super(
			NetworkManagerKt.getAppApiBaseUrl(),
			"main/user/teen/mode",
			null,
			null,
			new TeenModeRequestBody(mode,password),
			null);

		// Kept as its own field so it can be read back through getPassword after construction. It
		// may be null.
		this.password = password;
	}
}
