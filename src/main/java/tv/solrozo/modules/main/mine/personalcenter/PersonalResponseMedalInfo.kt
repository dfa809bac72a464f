/*
 * Serializable medal record whose six defaulted fields may be absent when decoding a payload.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Only is_have and is_wear can be changed after construction.
 */
@Serializable
class PersonalResponseMedalInfo(
    val id: Int,
    val type: Int,
    val name: String,
    val desc: String = "",
    val medal_url: String,
    val obtain_medal_url: String = "",
    var is_have: Boolean = false,
    val scheme: String? = null,
    val delay_duration: Long? = null,
    var is_wear: Boolean? = false
) : BaseModel()
