/*
 * Builds a request on the shared API base URL that sends a follow for the given user id.
 */
package tv.solrozo.components.user;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FollowRequest extends BaseAccountRequest {
   public FollowRequest(int userId) {
      super(NetworkManagerKt.getApiBaseUrl(), "user/holdUser", null, new FollowRequestQueries(userId), null, null);
   }
}
