/*
 * Serializable recognition submit result carrying a single task id string.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RecognitionAudioSubmitResponse(
    val taskId: String
) : BaseModel()
