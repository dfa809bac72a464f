/*
 * Serializable response carrying a single integer, the recognition_free_count value.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RecognitionFreeCountResponse(
    val recognition_free_count: Int
) : BaseModel()
