/*
 * Kotlinx-serializable request parameters holding an id, paging start and limit, and a type.
 */
package tv.solrozo.modules.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserVideoRequestQueries(
    val id: Int,
    val start: Int,
    val limit: Int,
    val type: Int
) : BaseModel()
