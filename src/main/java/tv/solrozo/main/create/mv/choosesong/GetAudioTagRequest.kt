/*
 * Account request for path "solrozo/aduioGlobal", with the lyrics wrapped in a GetAudioTagBody.
 */
package tv.solrozo.main.create.mv.choosesong

import tv.solrozo.main.base.BaseAccountRequest

class GetAudioTagRequest(
        lyrics: String
): BaseAccountRequest(
        "solrozo/aduioGlobal",
        body = GetAudioTagBody(lyrics)
)
