package tv.solrozo.main.main.video

import tv.solrozo.main.base.BaseAccountRequest
import tv.solrozo.main.base.model.Video

/**
 * A null commentId posts a top-level comment; otherwise commentId is sent as comment_id.
 */
class CommentRequest(
    comment: String,
    scene: Video,
    commentId: Int? = null,
) : BaseAccountRequest(
    "solrozo/setComment",
    // type is 1 when replying to an existing comment, 0 for a top-level comment
    body = CommentRequestBody(
        if (commentId != null) 1 else 0,
        scene.id,
        scene.type,
        comment,
        commentId,
    ),
)
