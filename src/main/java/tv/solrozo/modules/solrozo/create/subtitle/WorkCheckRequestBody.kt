/*
 * Serializable request body that carries the id of the work to check.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WorkCheckRequestBody(
    val work_id: Int // 作品id
) : BaseModel()
