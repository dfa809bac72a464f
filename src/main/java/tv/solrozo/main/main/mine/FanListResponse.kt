/*
 * Serializable response that carries the returned fans as a list of FollowStateUser entries.
 */
package tv.solrozo.main.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.main.mine.ui.FollowStateUser

@Serializable
class FanListResponse(
    val list: List<FollowStateUser>
) : BaseModel()
