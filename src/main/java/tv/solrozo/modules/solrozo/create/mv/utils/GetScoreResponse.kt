/*
 * Serializable response model that carries a single score as a Double.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetScoreResponse(val score: Double) : BaseModel()
