/*
 * Serializable query model that carries the recognition task id.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RecognitionAudioQueryRequestQueries(
    val taskId: String
) : BaseModel()
