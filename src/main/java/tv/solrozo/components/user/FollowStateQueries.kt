/*
 * Serializable model that carries a single integer id and extends BaseModel.
 */
package tv.solrozo.components.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FollowStateQueries(
    val id: Int
) : BaseModel()
