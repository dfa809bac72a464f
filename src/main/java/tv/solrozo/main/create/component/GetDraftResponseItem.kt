/*
 * Serializable draft record; with no @SerialName, each snake_case property name is the key it is
 * encoded and decoded under.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * work_id and same_id default to null, so input missing those keys still decodes; every other
 * field is required.
 */
@Serializable
class GetDraftResponseItem(
    val id: Int,
    val user_id: Int,
    val config_path: String,
    val create_time: Long,
    val draft_up_time: Long,
    val status: Int,
    val work_id: Int? = null,
    val draft_type: Int,
    val draft_title: String,
    val same_id: Int? = null,
    val draft_logo: String,
    val duration: Double,
    val uuid: String
): BaseModel()
