/*
 * Serializable request body carrying a required work id and optional female and male face ids.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
internal class SubmitFaceTaskRequestBody(
    val female_face_id: Int?,
    val male_face_id: Int?,
    val work_id: Int,
) : BaseModel()
