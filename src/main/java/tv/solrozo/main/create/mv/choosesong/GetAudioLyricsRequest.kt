/*
 * Account request for path "solrozo/transform" on apiBaseUrl; its three arguments fill a
 * GetAudioLyricsParam body in order.
 */
package tv.solrozo.main.create.mv.choosesong

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class GetAudioLyricsRequest(
        url: String,
        songName: String,
        singerName: String
): BaseAccountRequest(
    apiBaseUrl, "solrozo/transform",
    body = GetAudioLyricsParam(
            url,songName,singerName
    )
)
