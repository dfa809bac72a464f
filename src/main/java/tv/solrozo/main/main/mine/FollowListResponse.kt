/*
 * Serializable response model wrapping a list of FollowStateUser entries, extending BaseModel.
 */
package tv.solrozo.main.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.main.mine.ui.FollowStateUser

@Serializable
class FollowListResponse(
    val list: List<FollowStateUser>
) :BaseModel()
