/*
 * Builds a request to solrozo/comment/delete on the general API base URL, sending cid and uid in a
 * CommentDeleteRequestBody, with null passed as the HTTP method.
 */
package tv.solrozo.components.work;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class CommentDeleteRequest extends BaseAccountRequest {

    public CommentDeleteRequest(int cid, int uid) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/comment/delete", null, null, new CommentDeleteRequestBody(cid, uid), null);
    }
}
