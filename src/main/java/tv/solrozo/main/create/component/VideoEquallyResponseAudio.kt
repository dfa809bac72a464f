/*
 * Immutable record of one audio entry tied to a draft and a user, with its path, audio_md5 and
 * audio_duration.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Serialized keys default to these property names as written, so the snake_case names must match
 * the incoming data.
 */
@Serializable
data class VideoEquallyResponseAudio(
    val id: Int,
    val draft_id: Int,
    val user_id: Int,
    val audio_md5: String,
    val path: String,
    val audio_duration: Int
) : BaseModel()
