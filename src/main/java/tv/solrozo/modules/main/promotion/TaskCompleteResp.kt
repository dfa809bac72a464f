/*
 * Serializable response model holding one integer state field.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TaskCompleteResp(
    val state: Int,
) : BaseModel()
