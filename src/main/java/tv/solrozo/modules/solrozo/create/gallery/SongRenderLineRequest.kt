/*
 * Submits a line render; the single TrackItem is wrapped in a one-element list for the body.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class SongRenderLineRequest(audio_id: Int, singer_id: String, tracks: TrackItem) : BaseAccountRequest(getAppApiBaseUrl(), "solrozo/cover/render/line/submit", body = SongRenderLineReqBody(audio_id, singer_id, listOf(tracks))) {

}
