/*
 * Builds a request for the path "solrozo/comment/one" on the main API base URL, with the reply id,
 * a fixed 2 and the content as queries.
 */
package tv.solrozo.components.ui.comment;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class CommentOneRequest extends BaseAccountRequest {
    /**
     * May be null. The same value is passed into the queries and kept here so callers can read it
     * back.
     */
    @Nullable
    public final String content;

    public CommentOneRequest(int replyId, @Nullable String content) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/comment/one", null, new CommentOneQueries(replyId, 2, content), null, null);
        this.content = content;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }
}
