/*
 * Builds a request on the shared API base URL for the current user's flower amount.
 */
package tv.solrozo.components.user;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetUserFlowerAmountRequest extends BaseAccountRequest {
   public GetUserFlowerAmountRequest() {
      // Unlike the other requests here, this one takes no query object and sets the HTTP method to
      // POST explicitly.
      super(NetworkManagerKt.getApiBaseUrl(), "solrozo/user/getUserFlowerAmount", null, null, null, HTTPMethod.POST);
   }
}
