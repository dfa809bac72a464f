/*
 * Serializable list entry that wraps a CommentResponseItem with UI state: expansion, sub-comment
 * position and load-more flags.
 */
package tv.solrozo.components.ui.comment

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CommentItem(
    var expanded: Boolean,
    val isSubComment: Boolean,
    var isSubCommentLastPosition: Boolean = false,
    val requestSeq: String? = null,
    val item: CommentResponseItem
) : BaseModel() {

    // comment = 1, sub_comments = 2
    val commentType = if(isSubComment) 2 else 1

    var isLoadingMore = false
    var isLoadMore = true
}
