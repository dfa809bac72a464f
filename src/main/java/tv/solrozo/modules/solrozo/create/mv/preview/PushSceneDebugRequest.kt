/*
 * Builds an account request to the debug push-scene endpoint at the API base URL, passing all
 * seven constructor values, nullable extra included, into the body in order.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class PushSceneDebugRequest(
    path: String,
    front_md5: String,
    tail_md5: String,
    compress_md5: String,
    compress_tail_md5: String,
    original_path: String,
    extra: String?
) : BaseAccountRequest(
    getApiBaseUrl(),
    "solrozo/pushScene/debug",
    body = PushSceneDebugRequestBody(path, front_md5, tail_md5, compress_md5, compress_tail_md5, original_path, extra)
)
