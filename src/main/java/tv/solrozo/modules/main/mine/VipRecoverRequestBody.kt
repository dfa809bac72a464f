/*
 * Serializable request body holding one required integer work_id, extending BaseModel.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VipRecoverRequestBody(
    val work_id: Int
) : BaseModel()
