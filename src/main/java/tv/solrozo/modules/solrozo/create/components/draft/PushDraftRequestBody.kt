/*
 * Serializable payload for pushing a draft, with its config path, type, duration, uuid, title,
 * logo and source.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * The id and song fields are nullable, and is_album defaults to false.
 */
@Serializable
class PushDraftRequestBody(
    val config_path: String,
    val draft_type: Int,
    val same_id: Int?,
    val subject_id: Int?,
    val duration: Double,
    val uuid: String,
    val draft_title: String,
    val draft_logo: String,
    val source: Int,
    val song_id: Int?,
    val song_start: Int?,
    val song_duration: Int?,
    val edit_work_id: Int?,
    var is_album: Boolean? = false,
) : BaseModel()
