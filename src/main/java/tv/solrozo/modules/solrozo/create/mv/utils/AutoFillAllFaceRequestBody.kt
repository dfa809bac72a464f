/*
 * Serializable body for a face-aware autofill request; like AutoFillAllRequestBody it carries
 * lyrics and a shape, and it adds optional face ids and durations, a tag, song and draft ids, and
 * a required prompt.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigLyricsInfo

@Serializable
class AutoFillAllFaceRequestBody(
    val lyrics_list: List<MVConfigLyricsInfo>,
    val shape: Int,
    val female_face_duration: Int?,
    val female_face_id: Int?,
    val male_face_duration: Int?,
    val male_face_id: Int?,
    val fill_duration: Int?,
    val multi_face_duration: Int?,
    val tag: Int?,
    val song_id: Int? = null,
    val draft_id: Int?,
    val user_prompt: String
) : BaseModel()
