/*
 * Serializable query holding a user_id plus start and limit paging values.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FanListQueries (
    val user_id: Int,
    val start: Int,
    val limit: Int
): BaseModel()
