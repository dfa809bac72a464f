/*
 * Builds a PUT request for the path "solrozo/comment/like" on the main API base URL.
 */
package tv.solrozo.components.ui.comment;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class CommentLikeRequest extends BaseAccountRequest {
    public CommentLikeRequest(int commentId, int likeType) {
        // CommentLikeQueries goes in the fifth argument, the slot where the other requests here
        // pass their body objects.
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/comment/like", null, null, new CommentLikeQueries(commentId, likeType), HTTPMethod.PUT);
    }
}
