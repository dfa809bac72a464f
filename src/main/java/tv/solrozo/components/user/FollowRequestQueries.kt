/*
 * Serializable model that carries a single integer hold_id and extends BaseModel.
 */
package tv.solrozo.components.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FollowRequestQueries(
    val hold_id: Int
) : BaseModel()
