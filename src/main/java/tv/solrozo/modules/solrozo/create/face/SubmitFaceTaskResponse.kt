/*
 * Serializable reply to a face task submission, holding the id of the created draft.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SubmitFaceTaskResponse(
    val draft_id: Int,
) : BaseModel()
