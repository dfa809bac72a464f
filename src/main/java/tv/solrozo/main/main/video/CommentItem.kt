/*
 * Pairs one fetched comment with a mutable expanded flag and a sub-comment marker.
 */
package tv.solrozo.main.main.video

class CommentItem(
    val data: GetCommentsResponseItem,
    var expanded: Boolean,
    val isSubComment: Boolean,
)
