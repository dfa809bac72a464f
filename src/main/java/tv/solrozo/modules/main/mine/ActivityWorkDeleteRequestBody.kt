/*
 * Serializable request body that carries the activity id and work id as required integers.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ActivityWorkDeleteRequestBody(
    val activity_id: Int,
    val work_id: Int
) : BaseModel()
