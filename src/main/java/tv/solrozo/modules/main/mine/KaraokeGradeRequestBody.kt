/*
 * Serializable request body that carries a single integer type field.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class KaraokeGradeRequestBody(
    val type: Int,
): BaseModel()
