/*
 * Builds an account request to the solrozo/comment/two path under the API base URL.
 */
package tv.solrozo.components.ui.comment

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * Each instance passes its seq to CommentTwoRequestQueries and calls getApiBaseUrl() anew.
 */
class CommentTwoRequest(
    val seq: String,
) : BaseAccountRequest(
        baseUrl = getApiBaseUrl(),
        "solrozo/comment/two",
        queries = CommentTwoRequestQueries(seq = seq),
    )
