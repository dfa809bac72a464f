/*
 * Serializable response carrying one integer draft_id, and that snake_case name is also the
 * serialized key.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SubtitleSubmitResponse(
    val draft_id: Int,
) : BaseModel()
