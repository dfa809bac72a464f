/*
 * Builds an account request to the lyric rewrite submit path, packing the draft, call word, audio,
 * images and tag into one RewriteRequestBody.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

/**
 * Unlike RewriteQueryRequest, the data goes in the fifth constructor argument, and the third and
 * fourth are left null.
 */
class RewriteRequest(
    draft_id: Int,
    call_word: String,
    audio_id: Int,
    images: List<String>,
    tag_id: Int
) : BaseAccountRequest(
    getAppApiBaseUrl(),
    "solrozo/audio/lyric/rewrit/submit/v2",
    null,
    null,
    RewriteRequestBody(draft_id, call_word, audio_id, images, tag_id)
)
