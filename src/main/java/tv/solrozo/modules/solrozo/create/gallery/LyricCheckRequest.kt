/*
 * Account request to the lyric check path on the app API, wrapping the text in
 * LyricCheckRequestBody.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class LyricCheckRequest(text: String)
    : BaseAccountRequest(getAppApiBaseUrl(), "solrozo/audio/lyric/check", body = LyricCheckRequestBody(text))
