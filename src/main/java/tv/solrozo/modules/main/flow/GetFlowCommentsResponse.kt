/*
 * Serializable comments response wrapping a single list of comment items.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetFlowCommentsResponse(
    val list: List<GetFlowCommentsResponseItem>
) : BaseModel()
