/*
 * Holds one draft's fields as a serializable BaseModel; only allow_sing stays mutable after
 * construction.
 */
package tv.solrozo.modules.solrozo.create.components

import tv.solrozo.base.BaseModel

/**
 * Decoding needs every field except subject_id and equally, which default to null and 0.
 */
@kotlinx.serialization.Serializable
class DraftConfigInfo(
    val id: Int,
    val user_id: Int,
    val config_path: String,
    val create_time: Long,
    val draft_up_time: Long,
    val status: Int,
    val work_id: Int,
    val draft_type: Int,
    val draft_title: String,
    val same_id: Int,
    val draft_logo: String,
    val duration: Double,
    val uuid: String,
    val user_name: String,
    val userScene: Boolean,
    val publicScene: Boolean,
    val subject_id: Int? = null,
    var allow_sing: Boolean,
    val equally: Int = 0
): BaseModel()
