/*
 * Serializable BaseModel wrapper that holds exactly one FlowWork.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FlowWorkCache(val work: FlowWork) : BaseModel()
