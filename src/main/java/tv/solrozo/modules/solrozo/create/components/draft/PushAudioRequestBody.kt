/*
 * Serializable body that PushAudioRequest sends: draft id, audio MD5, file path, duration and size
 * together.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PushAudioRequestBody(
    val draft_id: Int,
    val audio_md5: String,
    val path: String,
    val audio_duration: Double,
    val size: Long
) : BaseModel()
