/*
 * Serializable payload for pushing an audio file: draft, hash, path, duration and size.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PushAudioRequestBody(val draft_id: Int, val audio_md5: String, val path: String, val audio_duration: Double, val size: Long) : BaseModel()
