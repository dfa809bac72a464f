/*
 * Serializable track: track_no and lines are required; other fields default to empty strings or
 * zero milliseconds.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TrackItem(
    val track_no: Int,
    val audio_path: String = "",
    val audio_url: String = "",
    val start_ms: Long = 0,
    val duration_ms: Long = 0,
    val krc_content: String = "",
    val lines: List<LineItem>
): BaseModel()
