/*
 * Serializable payload for the autofill render push, carrying the lyrics, start, end, shape, song
 * details and audio identification. The snake_case property names become the serialized keys as
 * written, and render_version defaults to RenderContext.version, so callers need not supply it.
 */
package tv.solrozo.main.create.action

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.base.core.RenderContext

@Serializable
class AutoFillRenderWorkRequestBody(
    val lyrics: String,
    val start: Int,
    val end: Int,
    val shape: Int,
    val artist: String,
    val song_name: String,
    val lyrics_type: String,
    val audio_path: String,
    val audio_md5: String,
    val audio_size: Long,
    val render_version: String = RenderContext.version
) : BaseModel()
