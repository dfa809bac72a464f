/*
 * Serializable request body whose only field is the integer draft_id.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CancelWorkRequestBody(
    val draft_id: Int
) : BaseModel()
