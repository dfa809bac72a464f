package tv.solrozo.components.work

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * 评论作品请求
 */
class CommentRequest(
    comment: String,
    type: Int,
    objectsId: Int?
) : BaseAccountRequest(
    getApiBaseUrl(),
    "solrozo/setComment",
    body = CommentRequestBody(
        type = if (objectsId == null) 0 else 1,
        scene_id = type,
        scene_type = 2,
        comment = comment,
        comment_id = objectsId
    )
)
