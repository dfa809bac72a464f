/*
 * Serializable payload that identifies a draft by id and carries a nullable logo and duration.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UpdateDraftInfoRequestBody(
    val draft_id: Int,
    val draft_logo: String?,
    val duration: Double?,
) : BaseModel()
