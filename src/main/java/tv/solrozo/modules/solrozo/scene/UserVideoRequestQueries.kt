/*
 * Serializable BaseModel holding integer id, start, limit and type query values.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserVideoRequestQueries(
    val id: Int,
    val start: Int,
    val limit: Int,
    val type: Int
) : BaseModel()
