/*
 * Serializable body holding a single work type value, serialized as type.
 */
package tv.solrozo.modules.main.mine.selectwork

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ActivityWorksListRequestBody(
    val type: Int,
) : BaseModel()
