/*
 * Serializable response payload whose only field is the list of follow entries.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FollowListResponse(
    val list: List<FollowListResponseItem>
): BaseModel()
