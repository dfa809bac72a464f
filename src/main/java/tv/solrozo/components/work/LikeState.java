/*
 * Immutable value holding a liked flag and a like count, both final and set only in the
 * constructor.
 */
package tv.solrozo.components.work;

public final class LikeState {
    public final boolean liked;

    public final int likeCount;

    public LikeState(boolean liked, int likeCount) {
        this.liked = liked;
        this.likeCount = likeCount;
    }

    public final boolean getLiked() {
        return liked;
    }

    public final int getLikeCount() {
        return likeCount;
    }
}
