/*
 * Serializable response carrying a nullable list of MissionUser entries, so callers must
 * null-check it.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetMissionUserListResponse(
    val list: List<MissionUser>?,
) : BaseModel()
