package tv.solrozo.components.user;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

/**
 * Builds a request on the shared API base URL that looks up the follow state for the given user
 * id.
 */
public final class FollowStateRequest extends BaseAccountRequest {
   public FollowStateRequest(int followUserId) {
      super(NetworkManagerKt.getApiBaseUrl(), "solrozo/findHold", null, new FollowStateQueries(followUserId), null, null);
   }
}
