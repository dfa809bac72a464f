/*
 * Groups a user id with start and limit integers into one serializable model.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FollowListQueries(
    val user_id: Int,
    val start: Int,
    val limit: Int
) : BaseModel()
