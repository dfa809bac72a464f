/*
 * Serializable query model; FollowStateRequest fills id from its userId.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FollowStateQueries(
    val id: Int
) : BaseModel()
