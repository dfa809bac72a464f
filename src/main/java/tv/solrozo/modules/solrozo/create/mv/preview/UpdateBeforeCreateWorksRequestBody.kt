/*
 * Holds draft, song and edit-work values together as one serializable request payload, where the
 * nullable ids and song fields may stay null.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * No property has a SerialName, so each property name, snake_case included, becomes its serialized
 * key as written.
 */
@Serializable
class UpdateBeforeCreateWorksRequestBody(
    val draft_id: Int,
    val config_path: String,
    val draft_type: Int,
    val same_id: Int?,
    val subject_id: Int?,
    val duration: Double,
    val source: Int,
    val song_id:Int?,
    val song_start:Int?,
    val song_duration:Int?,
    val edit_work_id: Int?,
    val draft_logo: String
):BaseModel()
