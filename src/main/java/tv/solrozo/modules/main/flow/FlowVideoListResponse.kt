/*
 * Serializable response carrying a list of flow items and a nullable seq.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FlowVideoListResponse(val list: List<FlowItem>, val seq: String?) : BaseModel()
