/*
 * A serializable reply to the score request, carrying one numeric score.
 */
package tv.solrozo.main.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetScoreResponse(
    val score: Double,
) : BaseModel()
