package tv.solrozo.components.work

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.HTTPMethod
import tv.solrozo.base.http.getApiBaseUrl

/**
 * Sends id and comment as CommentTwoReplyQueries by PUT to the solrozo/comment/two/reply path.
 */
class CommentTwoReplyRequest(
    id: Int,
    comment: String
): BaseAccountRequest(
    baseUrl = getApiBaseUrl(),
    path = "solrozo/comment/two/reply",
    queries = CommentTwoReplyQueries(
        id = id,
        comment = comment
    ),
    method = HTTPMethod.PUT
)
