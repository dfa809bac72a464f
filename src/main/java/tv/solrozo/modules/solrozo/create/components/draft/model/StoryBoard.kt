/*
 * Serializable storyboard holding a lyrics list, female and male face ids with durations, and fill
 * and multi-face durations; no field has a default.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class StoryBoard(
    val lyrics_list: List<MVConfigLyricsInfo>,
    val female_face_duration: Int,
    val female_face_id: Int,
    val male_face_duration: Int,
    val male_face_id: Int,
    val fill_duration : Int,
    val multi_face_duration : Int,
) : BaseModel()
