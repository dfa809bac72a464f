/*
 * Serializable query identifying whose fans to list, with start and limit paging values.
 */
package tv.solrozo.main.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FanListQueries(
    val user_id: Int,
    val start: Int,
    val limit: Int
) : BaseModel()
