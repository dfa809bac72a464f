/*
 * Serializable response holding work_id and update_time; flower_number falls back to 0 when the
 * payload leaves it out.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PushWorkResponse(
    val work_id: Int,
    val update_time: Long,
    val flower_number: Int = 0
) : BaseModel()
