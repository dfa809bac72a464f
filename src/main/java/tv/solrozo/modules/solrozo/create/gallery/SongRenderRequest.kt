/*
 * Submits a whole-song render, passing all arguments unchanged into a SongRenderReqBody for the
 * song submit path.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class SongRenderRequest(audio_id: Int, singer_id: String, artist: String, title: String, lyrics: List<LyricItem>) : BaseAccountRequest(getAppApiBaseUrl(), "solrozo/cover/render/song/submit", body = SongRenderReqBody(audio_id, singer_id, artist, title, lyrics)) {

}
