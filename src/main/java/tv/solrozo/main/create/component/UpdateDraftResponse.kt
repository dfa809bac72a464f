/*
 * Serializable reply that carries a draft's update time as a Long.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UpdateDraftResponse(
    val update_time: Long
): BaseModel()
