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
        comment_type = if (objectsId == null) 0 else 1,
        objects_type = type,
        resource_type = 2,
        content = comment,
        objects_id = objectsId
    )
)
