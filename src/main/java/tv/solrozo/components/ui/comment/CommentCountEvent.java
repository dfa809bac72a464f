/*
 * Immutable event carrying a comment count and a reply count.
 */
package tv.solrozo.components.ui.comment;

public final class CommentCountEvent {
    public final int commentCount;
    public final int replyCount;

    /**
     * Note the argument order: the reply count comes first and the comment count second, the
     * reverse of the field order.
     */
    public CommentCountEvent(int replyCount, int commentCount) {
        this.replyCount = replyCount;
        this.commentCount = commentCount;
    }

    public final int getReplyCount() {
        return this.replyCount;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }
}
