/*
 * Account request that sends the given lyrics, wrapped in GetAudioTagBody, to solrozo/aduioGlobal
 * on the API base URL.
 */
package tv.solrozo.modules.solrozo.create.components

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class GetAudioTagRequest(
    lyrics: String
): BaseAccountRequest(
    getApiBaseUrl(),"solrozo/aduioGlobal",body = GetAudioTagBody(lyrics)
)
