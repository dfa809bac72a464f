/*
 * Removes a bound account by its id. The id is passed as UnbindAccountRequestBody in the fifth
 * slot, against the app API base URL.
 */
package tv.solrozo.modules.main.promotion;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class UnbindAccountRequest extends BaseAccountRequest{
	public UnbindAccountRequest(int id) {
    super(NetworkManagerKt.getAppApiBaseUrl(), "main/user/bind/remove", null, null, new UnbindAccountRequestBody(id), null);
  }

}
