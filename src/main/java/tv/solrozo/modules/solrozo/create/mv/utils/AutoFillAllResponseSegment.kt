/*
 * Serializable segment of scenes with a score and an optional duration, turned into an
 * MVConfigSegment by mapping every scene and copying the score.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigSegment

/**
 * When the input omits duration, it falls back to null; the conversion never reads it.
 */
@Serializable
class AutoFillAllResponseSegment(
    val scenes: List<AutoFillAllResponseSegmentFile>,
    val score: Double,
    val duration: Double? = null
) : BaseModel() {
    fun toMVConfigSegment(): MVConfigSegment {
        return MVConfigSegment(
            scenes.map { it.toMVConfigSegmentFile() },
            score = score
        )
    }
}
