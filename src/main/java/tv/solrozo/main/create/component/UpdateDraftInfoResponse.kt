/*
 * Serializable reply that carries a single update_time value as a Long.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UpdateDraftInfoResponse(val update_time: Long) : BaseModel()
