/*
 * Serializable lyric entry holding start_ms, duration_ms and its text content.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class LyricSimple(
    val start_ms: Int,
    val duration_ms: Int,
    val content: String,
) : BaseModel()
