/*
 * Serializable request body sending activity and work ids along with a seq string.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ActivitySeqRequestBody(
    val activity_id: Int,
    val work_id: Int,
    val seq: String,
    val user_id: Int? = null,
) : BaseModel()
