/*
 * Serializable wrapper whose only field is the list of fan entries.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FanListResponse(
    val list: List<FanListResponseItem>
) : BaseModel()
